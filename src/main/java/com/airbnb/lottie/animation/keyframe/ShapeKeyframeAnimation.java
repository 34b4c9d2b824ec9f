/*
 * Builds the Path for one animation frame from the two ShapeData values a keyframe holds, blended
 * by progress. getValue resizes the reusable shape i to the smaller curve count of the two, writes
 * each blended point into it, and passes the result through the modifiers in k from last to first.
 * It then replays that shape into the reusable Path j and returns j, so each call overwrites the
 * path returned by the previous call.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;
import android.sun.security.ec.StringDecryptor;

import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
    /**
     * May be null, in which case the blended shape is drawn without modifiers.
     */
    public List<ShapeModifierContent> k;
    public final ShapeData i = new ShapeData();
    /**
     * Reset and refilled on every call, so callers must use it before calling getValue again.
     */
    public final Path j = new Path();

    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        ShapeData keyframeShape = (ShapeData) keyframe.b;
        ShapeData nextKeyframeShape = (ShapeData) keyframe.c;
        ShapeData interpolatedShape = this.i;

        if (interpolatedShape.b == null) {
            interpolatedShape.b = new PointF();
        }

        // The result is closed if either end shape is closed, and a closed result makes the path
        // close at the end.
        interpolatedShape.c = keyframeShape.c || nextKeyframeShape.c;

        // A count mismatch is only logged; blending continues over the first min(size1, size2)
        // curves, so each index used below exists in both shapes.
        if (keyframeShape.a.size() != nextKeyframeShape.a.size()) {
            StringBuilder sb = StringDecryptor.builder("Curves must have the same number of control points. Shape 1: ");
            sb.append(keyframeShape.a.size());
            sb.append("\tShape 2: ");
            sb.append(nextKeyframeShape.a.size());
            Logger.b(sb.toString());
        }

        int resizeNeeded = Math.min(keyframeShape.a.size(), nextKeyframeShape.a.size());

        // Example: 5 scratch curves and end shapes of 3 and 4 curves give a target of 3, so the
        // last two are removed; a single scratch curve would get two added.
        if (interpolatedShape.a.size() < resizeNeeded) {
            for (int i = interpolatedShape.a.size(); i < resizeNeeded; i++) {
                interpolatedShape.a.add(new CubicCurveData());
            }
        } else if (interpolatedShape.a.size() > resizeNeeded) {
            for (int i = interpolatedShape.a.size() - 1; i >= resizeNeeded; i--) {
                ArrayList arrayList = interpolatedShape.a;
                arrayList.remove(arrayList.size() - 1);
            }
        }

        PointF keyframeInitialPoint = keyframeShape.b;
        PointF nextKeyframeInitialPoint = nextKeyframeShape.b;

        float interpolatedInitialPointX = StringDecryptor.lerp(nextKeyframeInitialPoint.x, keyframeInitialPoint.x, progress, keyframeInitialPoint.x);
        // Example: progress 0.25, start y 10 and end y 30 give (30 - 10) * 0.25 + 10 = 15;
        // progress 0 yields the keyframe's first shape and 1 its second. The x value here and
        // every point below pass the same end, start, progress, start arguments to a helper.
        float interpolatedInitialPointY = (nextKeyframeInitialPoint.y - keyframeInitialPoint.y) * progress + keyframeInitialPoint.y;

        interpolatedShape.a(interpolatedInitialPointX,  interpolatedInitialPointY);

        for (int i = interpolatedShape.a.size() - 1; i >= 0; i--) {
            CubicCurveData curveInKeyframe = (CubicCurveData) keyframeShape.a.get(i);
            CubicCurveData curveInNextKeyframe = (CubicCurveData) nextKeyframeShape.a.get(i);

            PointF vertex1 = curveInKeyframe.a;
            PointF controlPoint11 = curveInKeyframe.b;
            PointF controlPoint12 = curveInKeyframe.c;

            PointF vertex2 = curveInNextKeyframe.a;
            PointF controlPoint21 = curveInNextKeyframe.b;
            PointF controlPoint22 = curveInNextKeyframe.c;

            CubicCurveData interpolatedCurve = (CubicCurveData) interpolatedShape.a.get(i);

            float interpolatedVertexX = StringDecryptor.lerp(vertex2.x, vertex1.x, progress, vertex1.x);
            float interpolatedVertexY = StringDecryptor.lerp(vertex2.y, vertex1.y, progress, vertex1.y);

            interpolatedCurve.a.set(interpolatedVertexX, interpolatedVertexY);
            interpolatedCurve = (CubicCurveData) interpolatedShape.a.get(i);

            float interpolatedControlPoint1X = StringDecryptor.lerp(controlPoint21.x, controlPoint11.x, progress, controlPoint11.x);
            float interpolatedControlPoint1Y = StringDecryptor.lerp(controlPoint21.y, controlPoint11.y, progress, controlPoint11.y);

            interpolatedCurve.b.set(interpolatedControlPoint1X, interpolatedControlPoint1Y);
            interpolatedCurve = (CubicCurveData) interpolatedShape.a.get(i);

            float interpolatedControlPoint2X = StringDecryptor.lerp(controlPoint22.x, controlPoint12.x, progress, controlPoint12.x);
            float interpolatedControlPoint2Y = StringDecryptor.lerp(controlPoint22.y, controlPoint12.y, progress, controlPoint12.y);

            interpolatedCurve.c.set(interpolatedControlPoint2X, interpolatedControlPoint2Y);
        }

        ShapeData finalShape = interpolatedShape;
        if (k != null) {
            // Each modifier takes the previous one's output, starting from the last in the list.
            for (int i = k.size() - 1; i >= 0; i--) {
                finalShape = k.get(i).c(finalShape);
            }
        }

        Path path2 = j;
        path2.reset();

        PointF finalShapeInitialPoint = finalShape.b;
        path2.moveTo(finalShapeInitialPoint.x, finalShapeInitialPoint.y);
        // MiscUtils.a is a static point shared by all code that uses it, and here it tracks the
        // pen position between segments.
        MiscUtils.a.set(finalShapeInitialPoint.x, finalShapeInitialPoint.y);

        for (int i = 0; i < finalShape.a.size(); i++) {
            CubicCurveData curve = (CubicCurveData) finalShape.a.get(i);

            PointF vertex = curve.a;
            PointF cp1 = curve.b;
            PointF cp2 = curve.c;

            PointF pointF3 = MiscUtils.a;
            // When curve.a equals the pen position and curve.b equals curve.c, a straight line to
            // curve.c is drawn; otherwise a and b are the cubic's two control points and c is its
            // end.
            if (vertex.equals(pointF3) && cp1.equals(cp2)) {
                path2.lineTo(cp2.x, cp2.y);
            } else {
                path2.cubicTo(vertex.x, vertex.y, cp1.x, cp1.y, cp2.x, cp2.y);
            }

            // The end point becomes the pen position tested by the next segment.
            pointF3.set(cp2.x, cp2.y);
        }

        if (finalShape.c) {
            path2.close();
        }

        return j;
    }
}
