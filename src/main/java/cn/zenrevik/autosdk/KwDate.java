/*
 * A final subclass of java.util.Date that adds no fields or behavior.
 */
package cn.zenrevik.autosdk;

import java.util.Date;

public final class KwDate extends Date {
}
