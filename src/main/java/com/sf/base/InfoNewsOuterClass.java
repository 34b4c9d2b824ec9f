package com.sf.base;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InfoNewsOuterClass {
    public static final Descriptors.Descriptor infoNewsListDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable infoNewsListAccessorTable;
    public static final Descriptors.Descriptor infoNewsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable infoNewsAccessorTable;
    public static final Descriptors.Descriptor lightAppDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable lightAppAccessorTable;
    public static final Descriptors.Descriptor wallpaperDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable wallpaperAccessorTable;

    static {
        Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0017sf/base/info_news.proto\u0012\u0004base\"1\n\fInfoNewsList\u0012!\n\tinfo_news\u0018\u0001 \u0003(\u000b2\u000e.base.InfoNews\"\u0087\u0002\n\bInfoNews\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\r\n\u0005title\u0018\u0002 \u0001(\t\u0012\r\n\u0005cover\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007to_type\u0018\u0005 \u0001(\t\u0012\u0014\n\fpackage_name\u0018\u0006 \u0001(\t\u0012)\n\tlight_app\u0018\u0007 \u0001(\u000b2\u0016.base.InfoNewsLightApp\u0012*\n\twallpaper\u0018\b \u0001(\u000b2\u0017.base.InfoNewsWallpaper\u0012\r\n\u0005audio\u0018\t \u0001(\t\u0012\u000f\n\u0007seconds\u0018\n \u0001(\u0005\u0012\u0014\n\frelease_time\u0018\u000b \u0001(\u0003\u0012\f\n\u0004type\u0018\r \u0001(\u0005\"Z\n\u0010InfoNewsLightApp\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\f\n\u0004icon\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0004 \u0001(\t\u0012\u0011\n\tshow_mode\u0018\u0005 \u0001(\t\"g\n\u0011InfoNewsWallpaper\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\u0012\u0014\n\furl_thumnail\u0018\u0003 \u0001(\t\u0012\u0010\n\burl_blur\u0018\u0004 \u0001(\t\u0012\u0011\n\tavg_color\u0018\u0005 \u0001(\tB\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        infoNewsListDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(0);
        infoNewsListAccessorTable = new GeneratedMessageV3.FieldAccessorTable(infoNewsListDescriptor, new String[]{"InfoNews"});
        infoNewsDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(1);
        infoNewsAccessorTable = new GeneratedMessageV3.FieldAccessorTable(infoNewsDescriptor, new String[]{"Id", "Title", "Cover", "Content", "ToType", "PackageName", "LightApp", "Wallpaper", "Audio", "Seconds", "ReleaseTime", "Type"});
        lightAppDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(2);
        lightAppAccessorTable = new GeneratedMessageV3.FieldAccessorTable(lightAppDescriptor, new String[]{"Id", "Name", "Icon", "Url", "ShowMode"});
        wallpaperDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(3);
        wallpaperAccessorTable = new GeneratedMessageV3.FieldAccessorTable(wallpaperDescriptor, new String[]{"Id", "Url", "UrlThumnail", "UrlBlur", "AvgColor"});
    }

    public interface InfoNewsListOrBuilder extends MessageOrBuilder {
        InfoNews getInfoNews(int i10);

        int getInfoNewsCount();

        List<InfoNews> getInfoNewsList();

        InfoNewsOrBuilder getInfoNewsOrBuilder(int i10);

        List<? extends InfoNewsOrBuilder> getInfoNewsOrBuilderList();
    }

    public interface InfoNewsOrBuilder extends MessageOrBuilder {
        String getAudio();

        ByteString getAudioBytes();

        String getContent();

        ByteString getContentBytes();

        String getCover();

        ByteString getCoverBytes();

        String getId();

        ByteString getIdBytes();

        InfoNewsLightApp getLightApp();

        InfoNewsLightAppOrBuilder getLightAppOrBuilder();

        String getPackageName();

        ByteString getPackageNameBytes();

        long getReleaseTime();

        int getSeconds();

        String getTitle();

        ByteString getTitleBytes();

        String getToType();

        ByteString getToTypeBytes();

        int getType();

        InfoNewsWallpaper getWallpaper();

        InfoNewsWallpaperOrBuilder getWallpaperOrBuilder();

        boolean hasLightApp();

        boolean hasWallpaper();
    }

    public interface InfoNewsLightAppOrBuilder extends MessageOrBuilder {
        String getIcon();

        ByteString getIconBytes();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        String getShowMode();

        ByteString getShowModeBytes();

        String getUrl();

        ByteString getUrlBytes();
    }

    public interface InfoNewsWallpaperOrBuilder extends MessageOrBuilder {
        String getAvgColor();

        ByteString getAvgColorBytes();

        String getId();

        ByteString getIdBytes();

        String getUrl();

        String getUrlBlur();

        ByteString getUrlBlurBytes();

        ByteString getUrlBytes();

        String getUrlThumnail();

        ByteString getUrlThumnailBytes();
    }

    public static final class InfoNewsList extends GeneratedMessageV3 implements InfoNewsListOrBuilder {
        public static final int INFO_NEWS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final InfoNewsList DEFAULT_INSTANCE = new InfoNewsList();
        private static final Parser<InfoNewsList> PARSER = new AbstractParser<InfoNewsList>() {
            public InfoNewsList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private List<InfoNews> infoNews_;
        private byte memoizedIsInitialized;

        private InfoNewsList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static InfoNewsList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return infoNewsListDescriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNewsList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static InfoNewsList parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (InfoNewsList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static InfoNewsList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (InfoNewsList) PARSER.parseFrom(byteBuffer);
        }

        public static Parser<InfoNewsList> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNewsList)) {
                return super.equals(obj);
            }
            InfoNewsList other = (InfoNewsList) obj;
            if (!getInfoNewsList().equals(other.getInfoNewsList()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public InfoNews getInfoNews(int i10) {
            return this.infoNews_.get(i10);
        }

        public int getInfoNewsCount() {
            return this.infoNews_.size();
        }

        public List<InfoNews> getInfoNewsList() {
            return this.infoNews_;
        }

        public InfoNewsOrBuilder getInfoNewsOrBuilder(int i10) {
            return this.infoNews_.get(i10);
        }

        public List<? extends InfoNewsOrBuilder> getInfoNewsOrBuilderList() {
            return this.infoNews_;
        }

        public Parser<InfoNewsList> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i10 = 0; i10 < this.infoNews_.size(); i10++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.infoNews_.get(i10));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = getDescriptor().hashCode() + 779;
            if (getInfoNewsCount() > 0) {
                hash2 = (((hash2 * 37) + 1) * 53) + getInfoNewsList().hashCode();
            }
            int hash3 = (hash2 * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.infoNewsListAccessorTable.ensureFieldAccessorsInitialized(InfoNewsList.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new InfoNewsList();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i10 = 0; i10 < this.infoNews_.size(); i10++) {
                output.writeMessage(1, this.infoNews_.get(i10));
            }
            getUnknownFields().writeTo(output);
        }

        private InfoNewsList() {
            this.memoizedIsInitialized = -1;
            this.infoNews_ = Collections.emptyList();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static InfoNewsList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsList) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static InfoNewsList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static InfoNewsList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (InfoNewsList) PARSER.parseFrom(data);
        }

        public InfoNewsList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static InfoNewsList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsList) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static InfoNewsList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (InfoNewsList) PARSER.parseFrom(data);
        }

        public static InfoNewsList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsList) PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsList parseFrom(InputStream input) throws IOException {
            return (InfoNewsList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNewsList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsList parseFrom(CodedInputStream input) throws IOException {
            return (InfoNewsList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNewsList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfoNewsListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> infoNewsBuilder_;
            private List<InfoNews> infoNews_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return InfoNewsOuterClass.infoNewsListDescriptor;
            }

            private RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> getInfoNewsFieldBuilder() {
                if (this.infoNewsBuilder_ == null) {
                    this.infoNewsBuilder_ = new RepeatedFieldBuilderV3<>(this.infoNews_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.infoNews_ = null;
                }
                return this.infoNewsBuilder_;
            }

            private void ensureInfoNewsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.infoNews_ = new ArrayList<>(this.infoNews_);
                    this.bitField0_ |= 1;
                }
            }

            private Builder() {
            }

            public Builder addAllInfoNews(Iterable<? extends InfoNews> iterable) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoNewsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.infoNews_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addInfoNews(InfoNews value) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    value.getClass();
                    ensureInfoNewsIsMutable();
                    this.infoNews_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public InfoNews.Builder addInfoNewsBuilder() {
                return getInfoNewsFieldBuilder().addBuilder(InfoNews.getDefaultInstance());
            }

            public Builder clearInfoNews() {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.infoNews_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return InfoNewsOuterClass.infoNewsListDescriptor;
            }

            public InfoNews getInfoNews(int i10) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.infoNews_.get(i10);
                }
                return repeatedFieldBuilderV3.getMessage(i10);
            }

            public InfoNews.Builder getInfoNewsBuilder(int i10) {
                return getInfoNewsFieldBuilder().getBuilder(i10);
            }

            public List<InfoNews.Builder> getInfoNewsBuilderList() {
                return getInfoNewsFieldBuilder().getBuilderList();
            }

            public int getInfoNewsCount() {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.infoNews_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            public List<InfoNews> getInfoNewsList() {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.infoNews_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            public InfoNewsOrBuilder getInfoNewsOrBuilder(int i10) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.infoNews_.get(i10);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i10);
            }

            public List<? extends InfoNewsOrBuilder> getInfoNewsOrBuilderList() {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.infoNews_);
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.infoNewsListAccessorTable.ensureFieldAccessorsInitialized(InfoNewsList.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder removeInfoNews(int i10) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoNewsIsMutable();
                    this.infoNews_.remove(i10);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i10);
                }
                return this;
            }

            public Builder setInfoNews(int i10, InfoNews value) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    value.getClass();
                    ensureInfoNewsIsMutable();
                    this.infoNews_.set(i10, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i10, value);
                }
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public Builder addInfoNews(int i10, InfoNews value) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    value.getClass();
                    ensureInfoNewsIsMutable();
                    this.infoNews_.add(i10, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i10, value);
                }
                return this;
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.infoNews_ = Collections.emptyList();
                } else {
                    this.infoNews_ = null;
                    repeatedFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNewsList) {
                    return mergeFrom((InfoNewsList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder setInfoNews(int i10, InfoNews.Builder builder) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoNewsIsMutable();
                    this.infoNews_.set(i10, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i10, builder.build());
                }
                return this;
            }

            public Builder mergeFrom(InfoNewsList other) {
                if (other == InfoNewsList.getDefaultInstance()) {
                    return this;
                }
                if (this.infoNewsBuilder_ == null) {
                    if (!other.infoNews_.isEmpty()) {
                        if (this.infoNews_.isEmpty()) {
                            this.infoNews_ = other.infoNews_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureInfoNewsIsMutable();
                            this.infoNews_.addAll(other.infoNews_);
                        }
                        onChanged();
                    }
                } else if (!other.infoNews_.isEmpty()) {
                    if (this.infoNewsBuilder_.isEmpty()) {
                        this.infoNewsBuilder_.dispose();
                        this.infoNewsBuilder_ = null;
                        this.infoNews_ = other.infoNews_;
                        this.bitField0_ &= -2;
                        this.infoNewsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getInfoNewsFieldBuilder() : null;
                    } else {
                        this.infoNewsBuilder_.addAllMessages(other.infoNews_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder addInfoNews(InfoNews.Builder builderForValue) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoNewsIsMutable();
                    this.infoNews_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addInfoNews(int i10, InfoNews.Builder builderForValue) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoNewsIsMutable();
                    this.infoNews_.add(i10, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i10, builderForValue.build());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                try {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            InfoNews m = (InfoNews) input.readMessage(InfoNews.parser(), extensionRegistry);
                            RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                            if (repeatedFieldBuilderV3 == null) {
                                ensureInfoNewsIsMutable();
                                this.infoNews_.add(m);
                            } else {
                                repeatedFieldBuilderV3.addMessage(m);
                            }
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                    onChanged();
                    return this;
                } catch (InvalidProtocolBufferException e10) {
                    onChanged();
                    throw e10.unwrapIOException();
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }

            public InfoNews.Builder addInfoNewsBuilder(int i10) {
                return getInfoNewsFieldBuilder().addBuilder(i10, InfoNews.getDefaultInstance());
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public InfoNewsList build() {
                InfoNewsList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public InfoNewsList buildPartial() {
                InfoNewsList result = new InfoNewsList(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(InfoNewsList result) {
                RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder> repeatedFieldBuilderV3 = this.infoNewsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.infoNews_ = Collections.unmodifiableList(this.infoNews_);
                        this.bitField0_ &= -2;
                    }
                    result.infoNews_ = this.infoNews_;
                    return;
                }
                result.infoNews_ = repeatedFieldBuilderV3.build();
            }

            public InfoNewsList getDefaultInstanceForType() {
                return InfoNewsList.getDefaultInstance();
            }

            private void buildPartial0(InfoNewsList result) {
            }
        }
    }

    public static final class InfoNews extends GeneratedMessageV3 implements InfoNewsOrBuilder {
        public static final int AUDIO_FIELD_NUMBER = 9;
        public static final int CONTENT_FIELD_NUMBER = 4;
        public static final int COVER_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LIGHT_APP_FIELD_NUMBER = 7;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 6;
        public static final int RELEASE_TIME_FIELD_NUMBER = 11;
        public static final int SECONDS_FIELD_NUMBER = 10;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int TO_TYPE_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 13;
        public static final int WALLPAPER_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0;
        private static final InfoNews DEFAULT_INSTANCE = new InfoNews();
        private static final Parser<InfoNews> PARSER = new AbstractParser<InfoNews>() {
            public InfoNews parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private volatile Object audio_ = "";
        private volatile Object content_ = "";
        private volatile Object cover_ = "";
        private volatile Object id_ = "";
        private InfoNewsLightApp lightApp_;
        private byte memoizedIsInitialized;
        private volatile Object packageName_ = "";
        private long releaseTime_;
        private int seconds_;
        private volatile Object title_ = "";
        private volatile Object toType_ = "";
        private int type_;
        private InfoNewsWallpaper wallpaper_;

        private InfoNews(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static InfoNews getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return infoNewsDescriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNews prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static InfoNews parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (InfoNews) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static InfoNews parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (InfoNews) PARSER.parseFrom(byteBuffer);
        }

        public static Parser<InfoNews> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNews)) {
                return super.equals(obj);
            }
            InfoNews other = (InfoNews) obj;
            if (!getId().equals(other.getId()) || !getTitle().equals(other.getTitle()) || !getCover().equals(other.getCover()) || !getContent().equals(other.getContent()) || !getToType().equals(other.getToType()) || !getPackageName().equals(other.getPackageName()) || hasLightApp() != other.hasLightApp()) {
                return false;
            }
            if ((hasLightApp() && !getLightApp().equals(other.getLightApp())) || hasWallpaper() != other.hasWallpaper()) {
                return false;
            }
            if (!(!hasWallpaper() || getWallpaper().equals(other.getWallpaper())) || !getAudio().equals(other.getAudio()) || getSeconds() != other.getSeconds() || getReleaseTime() != other.getReleaseTime() || getType() != other.getType() || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public String getAudio() {
            Object ref = this.audio_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.audio_ = s;
            return s;
        }

        public ByteString getAudioBytes() {
            Object ref = this.audio_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.audio_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.content_ = s;
            return s;
        }

        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.content_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getCover() {
            Object ref = this.cover_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.cover_ = s;
            return s;
        }

        public ByteString getCoverBytes() {
            Object ref = this.cover_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.cover_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public InfoNews getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.id_ = s;
            return s;
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.id_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public InfoNewsLightApp getLightApp() {
            InfoNewsLightApp infoNewsLightApp = this.lightApp_;
            return infoNewsLightApp == null ? InfoNewsLightApp.getDefaultInstance() : infoNewsLightApp;
        }

        public InfoNewsLightAppOrBuilder getLightAppOrBuilder() {
            InfoNewsLightApp infoNewsLightApp = this.lightApp_;
            return infoNewsLightApp == null ? InfoNewsLightApp.getDefaultInstance() : infoNewsLightApp;
        }

        public String getPackageName() {
            Object ref = this.packageName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.packageName_ = s;
            return s;
        }

        public ByteString getPackageNameBytes() {
            Object ref = this.packageName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.packageName_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Parser<InfoNews> getParserForType() {
            return PARSER;
        }

        public long getReleaseTime() {
            return this.releaseTime_;
        }

        public int getSeconds() {
            return this.seconds_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = !GeneratedMessageV3.isStringEmpty(this.id_) ? GeneratedMessageV3.computeStringSize(1, this.id_) + 0 : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.title_)) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.title_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.cover_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.cover_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.content_)) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.content_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.toType_)) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.toType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.packageName_)) {
                size2 += GeneratedMessageV3.computeStringSize(6, this.packageName_);
            }
            if (this.lightApp_ != null) {
                size2 += CodedOutputStream.computeMessageSize(7, getLightApp());
            }
            if (this.wallpaper_ != null) {
                size2 += CodedOutputStream.computeMessageSize(8, getWallpaper());
            }
            if (!GeneratedMessageV3.isStringEmpty(this.audio_)) {
                size2 += GeneratedMessageV3.computeStringSize(9, this.audio_);
            }
            int i10 = this.seconds_;
            if (i10 != 0) {
                size2 += CodedOutputStream.computeInt32Size(10, i10);
            }
            long j10 = this.releaseTime_;
            if (j10 != 0) {
                size2 += CodedOutputStream.computeInt64Size(11, j10);
            }
            int i11 = this.type_;
            if (i11 != 0) {
                size2 += CodedOutputStream.computeInt32Size(13, i11);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.title_ = s;
            return s;
        }

        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.title_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getToType() {
            Object ref = this.toType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.toType_ = s;
            return s;
        }

        public ByteString getToTypeBytes() {
            Object ref = this.toType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.toType_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getType() {
            return this.type_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public InfoNewsWallpaper getWallpaper() {
            InfoNewsWallpaper infoNewsWallpaper = this.wallpaper_;
            return infoNewsWallpaper == null ? InfoNewsWallpaper.getDefaultInstance() : infoNewsWallpaper;
        }

        public InfoNewsWallpaperOrBuilder getWallpaperOrBuilder() {
            InfoNewsWallpaper infoNewsWallpaper = this.wallpaper_;
            return infoNewsWallpaper == null ? InfoNewsWallpaper.getDefaultInstance() : infoNewsWallpaper;
        }

        public boolean hasLightApp() {
            return this.lightApp_ != null;
        }

        public boolean hasWallpaper() {
            return this.wallpaper_ != null;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getId().hashCode();
            int hash3 = ((((((((((((((hash2 * 37) + 2) * 53) + getTitle().hashCode()) * 37) + 3) * 53) + getCover().hashCode()) * 37) + 4) * 53) + getContent().hashCode()) * 37) + 5) * 53;
            int hash4 = getToType().hashCode();
            int hash5 = ((((hash3 + hash4) * 37) + 6) * 53) + getPackageName().hashCode();
            if (hasLightApp()) {
                hash5 = (((hash5 * 37) + 7) * 53) + getLightApp().hashCode();
            }
            if (hasWallpaper()) {
                hash5 = (((hash5 * 37) + 8) * 53) + getWallpaper().hashCode();
            }
            int hash6 = (((((((((((((((hash5 * 37) + 9) * 53) + getAudio().hashCode()) * 37) + 10) * 53) + getSeconds()) * 37) + 11) * 53) + Internal.hashLong(getReleaseTime())) * 37) + 13) * 53) + getType();
            int hash7 = (hash6 * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash7;
            return hash7;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.infoNewsAccessorTable.ensureFieldAccessorsInitialized(InfoNews.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new InfoNews();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.id_)) {
                GeneratedMessageV3.writeString(output, 1, this.id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.title_)) {
                GeneratedMessageV3.writeString(output, 2, this.title_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.cover_)) {
                GeneratedMessageV3.writeString(output, 3, this.cover_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.content_)) {
                GeneratedMessageV3.writeString(output, 4, this.content_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.toType_)) {
                GeneratedMessageV3.writeString(output, 5, this.toType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.packageName_)) {
                GeneratedMessageV3.writeString(output, 6, this.packageName_);
            }
            if (this.lightApp_ != null) {
                output.writeMessage(7, getLightApp());
            }
            if (this.wallpaper_ != null) {
                output.writeMessage(8, getWallpaper());
            }
            if (!GeneratedMessageV3.isStringEmpty(this.audio_)) {
                GeneratedMessageV3.writeString(output, 9, this.audio_);
            }
            int i10 = this.seconds_;
            if (i10 != 0) {
                output.writeInt32(10, i10);
            }
            long j10 = this.releaseTime_;
            if (j10 != 0) {
                output.writeInt64(11, j10);
            }
            int i11 = this.type_;
            if (i11 != 0) {
                output.writeInt32(13, i11);
            }
            getUnknownFields().writeTo(output);
        }

        private InfoNews() {
            this.memoizedIsInitialized = -1;
            Object obj = "";
            this.id_ = obj;
            this.title_ = obj;
            this.cover_ = obj;
            this.content_ = obj;
            this.toType_ = obj;
            this.packageName_ = obj;
            this.audio_ = obj;
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static InfoNews parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNews) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static InfoNews parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNews) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static InfoNews parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (InfoNews) PARSER.parseFrom(data);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static InfoNews parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNews) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static InfoNews parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (InfoNews) PARSER.parseFrom(data);
        }

        public static InfoNews parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNews) PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNews parseFrom(InputStream input) throws IOException {
            return (InfoNews) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNews parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNews) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNews parseFrom(CodedInputStream input) throws IOException {
            return (InfoNews) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNews parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNews) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfoNewsOrBuilder {
            private Object audio_;
            private int bitField0_;
            private Object content_;
            private Object cover_;
            private Object id_;
            private SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> lightAppBuilder_;
            private InfoNewsLightApp lightApp_;
            private Object packageName_;
            private long releaseTime_;
            private int seconds_;
            private Object title_;
            private Object toType_;
            private int type_;
            private SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> wallpaperBuilder_;
            private InfoNewsWallpaper wallpaper_;

            public static final Descriptors.Descriptor getDescriptor() {
                return InfoNewsOuterClass.infoNewsDescriptor;
            }

            private SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> getLightAppFieldBuilder() {
                if (this.lightAppBuilder_ == null) {
                    this.lightAppBuilder_ = new SingleFieldBuilderV3<>(getLightApp(), getParentForChildren(), isClean());
                    this.lightApp_ = null;
                }
                return this.lightAppBuilder_;
            }

            private SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> getWallpaperFieldBuilder() {
                if (this.wallpaperBuilder_ == null) {
                    this.wallpaperBuilder_ = new SingleFieldBuilderV3<>(getWallpaper(), getParentForChildren(), isClean());
                    this.wallpaper_ = null;
                }
                return this.wallpaperBuilder_;
            }

            private Builder() {
                Object obj = "";
                this.id_ = obj;
                this.title_ = obj;
                this.cover_ = obj;
                this.content_ = obj;
                this.toType_ = obj;
                this.packageName_ = obj;
                this.audio_ = obj;
            }

            public Builder clearAudio() {
                this.audio_ = InfoNews.getDefaultInstance().getAudio();
                this.bitField0_ &= -257;
                onChanged();
                return this;
            }

            public Builder clearContent() {
                this.content_ = InfoNews.getDefaultInstance().getContent();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Builder clearCover() {
                this.cover_ = InfoNews.getDefaultInstance().getCover();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.id_ = InfoNews.getDefaultInstance().getId();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder clearLightApp() {
                this.bitField0_ &= -65;
                this.lightApp_ = null;
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.lightAppBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Builder clearPackageName() {
                this.packageName_ = InfoNews.getDefaultInstance().getPackageName();
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public Builder clearReleaseTime() {
                this.bitField0_ &= -1025;
                this.releaseTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSeconds() {
                this.bitField0_ &= -513;
                this.seconds_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                this.title_ = InfoNews.getDefaultInstance().getTitle();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder clearToType() {
                this.toType_ = InfoNews.getDefaultInstance().getToType();
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2049;
                this.type_ = 0;
                onChanged();
                return this;
            }

            public Builder clearWallpaper() {
                this.bitField0_ &= -129;
                this.wallpaper_ = null;
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.wallpaperBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public String getAudio() {
                Object ref = this.audio_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.audio_ = s;
                return s;
            }

            public ByteString getAudioBytes() {
                Object ref = this.audio_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.audio_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.content_ = s;
                return s;
            }

            public ByteString getContentBytes() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.content_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getCover() {
                Object ref = this.cover_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.cover_ = s;
                return s;
            }

            public ByteString getCoverBytes() {
                Object ref = this.cover_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.cover_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return InfoNewsOuterClass.infoNewsDescriptor;
            }

            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.id_ = s;
                return s;
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.id_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public InfoNewsLightApp getLightApp() {
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (InfoNewsLightApp) singleFieldBuilderV3.getMessage();
                }
                InfoNewsLightApp infoNewsLightApp = this.lightApp_;
                return infoNewsLightApp == null ? InfoNewsLightApp.getDefaultInstance() : infoNewsLightApp;
            }

            public InfoNewsLightApp.Builder getLightAppBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return (InfoNewsLightApp.Builder) getLightAppFieldBuilder().getBuilder();
            }

            public InfoNewsLightAppOrBuilder getLightAppOrBuilder() {
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (InfoNewsLightAppOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
                }
                InfoNewsLightApp infoNewsLightApp = this.lightApp_;
                return infoNewsLightApp == null ? InfoNewsLightApp.getDefaultInstance() : infoNewsLightApp;
            }

            public String getPackageName() {
                Object ref = this.packageName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.packageName_ = s;
                return s;
            }

            public ByteString getPackageNameBytes() {
                Object ref = this.packageName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.packageName_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public long getReleaseTime() {
                return this.releaseTime_;
            }

            public int getSeconds() {
                return this.seconds_;
            }

            public String getTitle() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.title_ = s;
                return s;
            }

            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.title_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getToType() {
                Object ref = this.toType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.toType_ = s;
                return s;
            }

            public ByteString getToTypeBytes() {
                Object ref = this.toType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.toType_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public int getType() {
                return this.type_;
            }

            public InfoNewsWallpaper getWallpaper() {
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (InfoNewsWallpaper) singleFieldBuilderV3.getMessage();
                }
                InfoNewsWallpaper infoNewsWallpaper = this.wallpaper_;
                return infoNewsWallpaper == null ? InfoNewsWallpaper.getDefaultInstance() : infoNewsWallpaper;
            }

            public InfoNewsWallpaper.Builder getWallpaperBuilder() {
                this.bitField0_ |= 128;
                onChanged();
                return (InfoNewsWallpaper.Builder) getWallpaperFieldBuilder().getBuilder();
            }

            public InfoNewsWallpaperOrBuilder getWallpaperOrBuilder() {
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (InfoNewsWallpaperOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
                }
                InfoNewsWallpaper infoNewsWallpaper = this.wallpaper_;
                return infoNewsWallpaper == null ? InfoNewsWallpaper.getDefaultInstance() : infoNewsWallpaper;
            }

            public boolean hasLightApp() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasWallpaper() {
                return (this.bitField0_ & 128) != 0;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.infoNewsAccessorTable.ensureFieldAccessorsInitialized(InfoNews.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeLightApp(InfoNewsLightApp value) {
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.mergeFrom(value);
                } else if ((this.bitField0_ & 64) == 0 || this.lightApp_ == null || this.lightApp_ == InfoNewsLightApp.getDefaultInstance()) {
                    this.lightApp_ = value;
                } else {
                    getLightAppBuilder().mergeFrom(value);
                }
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder mergeWallpaper(InfoNewsWallpaper value) {
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.mergeFrom(value);
                } else if ((this.bitField0_ & 128) == 0 || this.wallpaper_ == null || this.wallpaper_ == InfoNewsWallpaper.getDefaultInstance()) {
                    this.wallpaper_ = value;
                } else {
                    getWallpaperBuilder().mergeFrom(value);
                }
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder setAudio(String value) {
                value.getClass();
                this.audio_ = value;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public Builder setAudioBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.audio_ = value;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public Builder setContent(String value) {
                value.getClass();
                this.content_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.content_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setCover(String value) {
                value.getClass();
                this.cover_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setCoverBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.cover_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setId(String value) {
                value.getClass();
                this.id_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.id_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setLightApp(InfoNewsLightApp value) {
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 == null) {
                    value.getClass();
                    this.lightApp_ = value;
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder setPackageName(String value) {
                value.getClass();
                this.packageName_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder setPackageNameBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.packageName_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder setReleaseTime(long value) {
                this.releaseTime_ = value;
                this.bitField0_ |= 1024;
                onChanged();
                return this;
            }

            public Builder setSeconds(int value) {
                this.seconds_ = value;
                this.bitField0_ |= 512;
                onChanged();
                return this;
            }

            public Builder setTitle(String value) {
                value.getClass();
                this.title_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.title_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setToType(String value) {
                value.getClass();
                this.toType_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setToTypeBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.toType_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setType(int value) {
                this.type_ = value;
                this.bitField0_ |= 2048;
                onChanged();
                return this;
            }

            public Builder setWallpaper(InfoNewsWallpaper value) {
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 == null) {
                    value.getClass();
                    this.wallpaper_ = value;
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Object obj = "";
                this.id_ = obj;
                this.title_ = obj;
                this.cover_ = obj;
                this.content_ = obj;
                this.toType_ = obj;
                this.packageName_ = obj;
                this.audio_ = obj;
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.id_ = "";
                this.title_ = "";
                this.cover_ = "";
                this.content_ = "";
                this.toType_ = "";
                this.packageName_ = "";
                this.lightApp_ = null;
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.lightAppBuilder_ = null;
                }
                this.wallpaper_ = null;
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV32 = this.wallpaperBuilder_;
                if (singleFieldBuilderV32 != null) {
                    singleFieldBuilderV32.dispose();
                    this.wallpaperBuilder_ = null;
                }
                this.audio_ = "";
                this.seconds_ = 0;
                this.releaseTime_ = 0;
                this.type_ = 0;
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNews) {
                    return mergeFrom((InfoNews) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder setLightApp(InfoNewsLightApp.Builder builderForValue) {
                SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.lightApp_ = builderForValue.build();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder setWallpaper(InfoNewsWallpaper.Builder builderForValue) {
                SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.wallpaper_ = builderForValue.build();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder mergeFrom(InfoNews other) {
                if (other == InfoNews.getDefaultInstance()) {
                    return this;
                }
                if (!other.getId().isEmpty()) {
                    this.id_ = other.id_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getTitle().isEmpty()) {
                    this.title_ = other.title_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getCover().isEmpty()) {
                    this.cover_ = other.cover_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    this.content_ = other.content_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (!other.getToType().isEmpty()) {
                    this.toType_ = other.toType_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                if (!other.getPackageName().isEmpty()) {
                    this.packageName_ = other.packageName_;
                    this.bitField0_ |= 32;
                    onChanged();
                }
                if (other.hasLightApp()) {
                    mergeLightApp(other.getLightApp());
                }
                if (other.hasWallpaper()) {
                    mergeWallpaper(other.getWallpaper());
                }
                if (!other.getAudio().isEmpty()) {
                    this.audio_ = other.audio_;
                    this.bitField0_ |= 256;
                    onChanged();
                }
                if (other.getSeconds() != 0) {
                    setSeconds(other.getSeconds());
                }
                if (other.getReleaseTime() != 0) {
                    setReleaseTime(other.getReleaseTime());
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                try {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.id_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                continue;
                            case 18:
                                this.title_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                continue;
                            case 26:
                                this.cover_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                                continue;
                            case 34:
                                this.content_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 8;
                                continue;
                            case 42:
                                this.toType_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 16;
                                continue;
                            case 50:
                                this.packageName_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 32;
                                continue;
                            case 58:
                                input.readMessage(getLightAppFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 64;
                                continue;
                            case 66:
                                input.readMessage(getWallpaperFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 128;
                                continue;
                            case 74:
                                this.audio_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 256;
                                continue;
                            case 80:
                                this.seconds_ = input.readInt32();
                                this.bitField0_ |= 512;
                                continue;
                            case 88:
                                this.releaseTime_ = input.readInt64();
                                this.bitField0_ |= 1024;
                                continue;
                            case 104:
                                this.type_ = input.readInt32();
                                this.bitField0_ |= 2048;
                                continue;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                    break;
                                } else {
                                    continue;
                                }
                        }
                    }
                    onChanged();
                    return this;
                } catch (InvalidProtocolBufferException e10) {
                    onChanged();
                    throw e10.unwrapIOException();
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public InfoNews build() {
                InfoNews result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public InfoNews buildPartial() {
                InfoNews result = new InfoNews(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            public InfoNews getDefaultInstanceForType() {
                return InfoNews.getDefaultInstance();
            }

            private void buildPartial0(InfoNews result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.id_ = this.id_;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.title_ = this.title_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.cover_ = this.cover_;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.content_ = this.content_;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.toType_ = this.toType_;
                }
                if ((from_bitField0_ & 32) != 0) {
                    result.packageName_ = this.packageName_;
                }
                if ((from_bitField0_ & 64) != 0) {
                    SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> singleFieldBuilderV3 = this.lightAppBuilder_;
                    result.lightApp_ = singleFieldBuilderV3 == null ? this.lightApp_ : (InfoNewsLightApp) singleFieldBuilderV3.build();
                }
                if ((from_bitField0_ & 128) != 0) {
                    SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> singleFieldBuilderV32 = this.wallpaperBuilder_;
                    result.wallpaper_ = singleFieldBuilderV32 == null ? this.wallpaper_ : (InfoNewsWallpaper) singleFieldBuilderV32.build();
                }
                if ((from_bitField0_ & 256) != 0) {
                    result.audio_ = this.audio_;
                }
                if ((from_bitField0_ & 512) != 0) {
                    result.seconds_ = this.seconds_;
                }
                if ((from_bitField0_ & 1024) != 0) {
                    result.releaseTime_ = this.releaseTime_;
                }
                if ((from_bitField0_ & 2048) != 0) {
                    result.type_ = this.type_;
                }
            }
        }
    }

    public static final class InfoNewsLightApp extends GeneratedMessageV3 implements InfoNewsLightAppOrBuilder {
        public static final int ICON_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int SHOW_MODE_FIELD_NUMBER = 5;
        public static final int URL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final InfoNewsLightApp DEFAULT_INSTANCE = new InfoNewsLightApp();
        private static final Parser<InfoNewsLightApp> PARSER = new AbstractParser<InfoNewsLightApp>() {
            public InfoNewsLightApp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private volatile Object icon_ = "";
        private volatile Object id_ = "";
        private byte memoizedIsInitialized;
        private volatile Object name_ = "";
        private volatile Object showMode_ = "";
        private volatile Object url_ = "";

        private InfoNewsLightApp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static InfoNewsLightApp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return lightAppDescriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNewsLightApp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static InfoNewsLightApp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (InfoNewsLightApp) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static InfoNewsLightApp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (InfoNewsLightApp) PARSER.parseFrom(byteBuffer);
        }

        public static Parser<InfoNewsLightApp> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNewsLightApp)) {
                return super.equals(obj);
            }
            InfoNewsLightApp other = (InfoNewsLightApp) obj;
            if (!getId().equals(other.getId()) || !getName().equals(other.getName()) || !getIcon().equals(other.getIcon()) || !getUrl().equals(other.getUrl()) || !getShowMode().equals(other.getShowMode()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public InfoNewsLightApp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public String getIcon() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.icon_ = s;
            return s;
        }

        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.icon_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.id_ = s;
            return s;
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.id_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Parser<InfoNewsLightApp> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = !GeneratedMessageV3.isStringEmpty(this.id_) ? GeneratedMessageV3.computeStringSize(1, this.id_) + 0 : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.name_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.icon_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.icon_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.url_)) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.showMode_)) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.showMode_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public String getShowMode() {
            Object ref = this.showMode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.showMode_ = s;
            return s;
        }

        public ByteString getShowModeBytes() {
            Object ref = this.showMode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.showMode_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.url_ = s;
            return s;
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.url_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getId().hashCode()) * 37) + 2) * 53) + getName().hashCode();
            int hash3 = (((((((hash2 * 37) + 3) * 53) + getIcon().hashCode()) * 37) + 4) * 53) + getUrl().hashCode();
            int hash4 = (((((hash3 * 37) + 5) * 53) + getShowMode().hashCode()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash4;
            return hash4;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.lightAppAccessorTable.ensureFieldAccessorsInitialized(InfoNewsLightApp.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new InfoNewsLightApp();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.id_)) {
                GeneratedMessageV3.writeString(output, 1, this.id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                GeneratedMessageV3.writeString(output, 2, this.name_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.icon_)) {
                GeneratedMessageV3.writeString(output, 3, this.icon_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.url_)) {
                GeneratedMessageV3.writeString(output, 4, this.url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.showMode_)) {
                GeneratedMessageV3.writeString(output, 5, this.showMode_);
            }
            getUnknownFields().writeTo(output);
        }

        private InfoNewsLightApp() {
            this.memoizedIsInitialized = -1;
            Object obj = "";
            this.id_ = obj;
            this.name_ = obj;
            this.icon_ = obj;
            this.url_ = obj;
            this.showMode_ = obj;
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static InfoNewsLightApp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsLightApp) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static InfoNewsLightApp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsLightApp) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (InfoNewsLightApp) PARSER.parseFrom(data);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static InfoNewsLightApp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsLightApp) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static InfoNewsLightApp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (InfoNewsLightApp) PARSER.parseFrom(data);
        }

        public static InfoNewsLightApp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsLightApp) PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(InputStream input) throws IOException {
            return (InfoNewsLightApp) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNewsLightApp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsLightApp) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(CodedInputStream input) throws IOException {
            return (InfoNewsLightApp) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNewsLightApp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsLightApp) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfoNewsLightAppOrBuilder {
            private int bitField0_;
            private Object icon_;
            private Object id_;
            private Object name_;
            private Object showMode_;
            private Object url_;

            public static final Descriptors.Descriptor getDescriptor() {
                return InfoNewsOuterClass.lightAppDescriptor;
            }

            private Builder() {
                Object obj = "";
                this.id_ = obj;
                this.name_ = obj;
                this.icon_ = obj;
                this.url_ = obj;
                this.showMode_ = obj;
            }

            public Builder clearIcon() {
                this.icon_ = InfoNewsLightApp.getDefaultInstance().getIcon();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.id_ = InfoNewsLightApp.getDefaultInstance().getId();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.name_ = InfoNewsLightApp.getDefaultInstance().getName();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder clearShowMode() {
                this.showMode_ = InfoNewsLightApp.getDefaultInstance().getShowMode();
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.url_ = InfoNewsLightApp.getDefaultInstance().getUrl();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return InfoNewsOuterClass.lightAppDescriptor;
            }

            public String getIcon() {
                Object ref = this.icon_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.icon_ = s;
                return s;
            }

            public ByteString getIconBytes() {
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.icon_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.id_ = s;
                return s;
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.id_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.name_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getShowMode() {
                Object ref = this.showMode_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.showMode_ = s;
                return s;
            }

            public ByteString getShowModeBytes() {
                Object ref = this.showMode_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.showMode_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getUrl() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.url_ = s;
                return s;
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.url_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.lightAppAccessorTable.ensureFieldAccessorsInitialized(InfoNewsLightApp.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder setIcon(String value) {
                value.getClass();
                this.icon_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setIconBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.icon_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setId(String value) {
                value.getClass();
                this.id_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.id_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setName(String value) {
                value.getClass();
                this.name_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.name_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setShowMode(String value) {
                value.getClass();
                this.showMode_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setShowModeBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.showMode_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setUrl(String value) {
                value.getClass();
                this.url_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.url_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Object obj = "";
                this.id_ = obj;
                this.name_ = obj;
                this.icon_ = obj;
                this.url_ = obj;
                this.showMode_ = obj;
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.id_ = "";
                this.name_ = "";
                this.icon_ = "";
                this.url_ = "";
                this.showMode_ = "";
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNewsLightApp) {
                    return mergeFrom((InfoNewsLightApp) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InfoNewsLightApp other) {
                if (other == InfoNewsLightApp.getDefaultInstance()) {
                    return this;
                }
                if (!other.getId().isEmpty()) {
                    this.id_ = other.id_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    this.icon_ = other.icon_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getUrl().isEmpty()) {
                    this.url_ = other.url_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (!other.getShowMode().isEmpty()) {
                    this.showMode_ = other.showMode_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                try {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.id_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            this.icon_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            this.url_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 8;
                        } else if (tag != 42) {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.showMode_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 16;
                        }
                    }
                    onChanged();
                    return this;
                } catch (InvalidProtocolBufferException e10) {
                    onChanged();
                    throw e10.unwrapIOException();
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public InfoNewsLightApp build() {
                InfoNewsLightApp result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public InfoNewsLightApp buildPartial() {
                InfoNewsLightApp result = new InfoNewsLightApp(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            public InfoNewsLightApp getDefaultInstanceForType() {
                return InfoNewsLightApp.getDefaultInstance();
            }

            private void buildPartial0(InfoNewsLightApp result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.id_ = this.id_;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.name_ = this.name_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.icon_ = this.icon_;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.url_ = this.url_;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.showMode_ = this.showMode_;
                }
            }
        }
    }

    public static final class InfoNewsWallpaper extends GeneratedMessageV3 implements InfoNewsWallpaperOrBuilder {
        public static final int AVG_COLOR_FIELD_NUMBER = 5;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int URL_BLUR_FIELD_NUMBER = 4;
        public static final int URL_FIELD_NUMBER = 2;
        public static final int URL_THUMNAIL_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final InfoNewsWallpaper DEFAULT_INSTANCE = new InfoNewsWallpaper();
        private static final Parser<InfoNewsWallpaper> PARSER = new AbstractParser<InfoNewsWallpaper>() {
            public InfoNewsWallpaper parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private volatile Object avgColor_ = "";
        private volatile Object id_ = "";
        private byte memoizedIsInitialized;
        private volatile Object url_ = "";
        private volatile Object urlBlur_ = "";
        private volatile Object urlThumnail_ = "";

        private InfoNewsWallpaper(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static InfoNewsWallpaper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return wallpaperDescriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNewsWallpaper prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static InfoNewsWallpaper parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (InfoNewsWallpaper) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static InfoNewsWallpaper parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (InfoNewsWallpaper) PARSER.parseFrom(byteBuffer);
        }

        public static Parser<InfoNewsWallpaper> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNewsWallpaper)) {
                return super.equals(obj);
            }
            InfoNewsWallpaper other = (InfoNewsWallpaper) obj;
            if (!getId().equals(other.getId()) || !getUrl().equals(other.getUrl()) || !getUrlThumnail().equals(other.getUrlThumnail()) || !getUrlBlur().equals(other.getUrlBlur()) || !getAvgColor().equals(other.getAvgColor()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public String getAvgColor() {
            Object ref = this.avgColor_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.avgColor_ = s;
            return s;
        }

        public ByteString getAvgColorBytes() {
            Object ref = this.avgColor_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.avgColor_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public InfoNewsWallpaper getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.id_ = s;
            return s;
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.id_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Parser<InfoNewsWallpaper> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = !GeneratedMessageV3.isStringEmpty(this.id_) ? GeneratedMessageV3.computeStringSize(1, this.id_) + 0 : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.url_)) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.urlThumnail_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.urlThumnail_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.urlBlur_)) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.urlBlur_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.avgColor_)) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.avgColor_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.url_ = s;
            return s;
        }

        public String getUrlBlur() {
            Object ref = this.urlBlur_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.urlBlur_ = s;
            return s;
        }

        public ByteString getUrlBlurBytes() {
            Object ref = this.urlBlur_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.urlBlur_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.url_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getUrlThumnail() {
            Object ref = this.urlThumnail_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.urlThumnail_ = s;
            return s;
        }

        public ByteString getUrlThumnailBytes() {
            Object ref = this.urlThumnail_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.urlThumnail_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getId().hashCode()) * 37) + 2) * 53) + getUrl().hashCode();
            int hash3 = (((((((hash2 * 37) + 3) * 53) + getUrlThumnail().hashCode()) * 37) + 4) * 53) + getUrlBlur().hashCode();
            int hash4 = (((((hash3 * 37) + 5) * 53) + getAvgColor().hashCode()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash4;
            return hash4;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.wallpaperAccessorTable.ensureFieldAccessorsInitialized(InfoNewsWallpaper.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new InfoNewsWallpaper();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.id_)) {
                GeneratedMessageV3.writeString(output, 1, this.id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.url_)) {
                GeneratedMessageV3.writeString(output, 2, this.url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.urlThumnail_)) {
                GeneratedMessageV3.writeString(output, 3, this.urlThumnail_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.urlBlur_)) {
                GeneratedMessageV3.writeString(output, 4, this.urlBlur_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.avgColor_)) {
                GeneratedMessageV3.writeString(output, 5, this.avgColor_);
            }
            getUnknownFields().writeTo(output);
        }

        private InfoNewsWallpaper() {
            this.memoizedIsInitialized = -1;
            Object obj = "";
            this.id_ = obj;
            this.url_ = obj;
            this.urlThumnail_ = obj;
            this.urlBlur_ = obj;
            this.avgColor_ = obj;
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static InfoNewsWallpaper parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsWallpaper) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static InfoNewsWallpaper parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsWallpaper) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (InfoNewsWallpaper) PARSER.parseFrom(data);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static InfoNewsWallpaper parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsWallpaper) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static InfoNewsWallpaper parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (InfoNewsWallpaper) PARSER.parseFrom(data);
        }

        public static InfoNewsWallpaper parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InfoNewsWallpaper) PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(InputStream input) throws IOException {
            return (InfoNewsWallpaper) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNewsWallpaper parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsWallpaper) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(CodedInputStream input) throws IOException {
            return (InfoNewsWallpaper) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InfoNewsWallpaper parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (InfoNewsWallpaper) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfoNewsWallpaperOrBuilder {
            private Object avgColor_;
            private int bitField0_;
            private Object id_;
            private Object url_;
            private Object urlBlur_;
            private Object urlThumnail_;

            public static final Descriptors.Descriptor getDescriptor() {
                return InfoNewsOuterClass.wallpaperDescriptor;
            }

            private Builder() {
                Object obj = "";
                this.id_ = obj;
                this.url_ = obj;
                this.urlThumnail_ = obj;
                this.urlBlur_ = obj;
                this.avgColor_ = obj;
            }

            public Builder clearAvgColor() {
                this.avgColor_ = InfoNewsWallpaper.getDefaultInstance().getAvgColor();
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.id_ = InfoNewsWallpaper.getDefaultInstance().getId();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.url_ = InfoNewsWallpaper.getDefaultInstance().getUrl();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder clearUrlBlur() {
                this.urlBlur_ = InfoNewsWallpaper.getDefaultInstance().getUrlBlur();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Builder clearUrlThumnail() {
                this.urlThumnail_ = InfoNewsWallpaper.getDefaultInstance().getUrlThumnail();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public String getAvgColor() {
                Object ref = this.avgColor_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.avgColor_ = s;
                return s;
            }

            public ByteString getAvgColorBytes() {
                Object ref = this.avgColor_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.avgColor_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return InfoNewsOuterClass.wallpaperDescriptor;
            }

            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.id_ = s;
                return s;
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.id_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getUrl() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.url_ = s;
                return s;
            }

            public String getUrlBlur() {
                Object ref = this.urlBlur_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.urlBlur_ = s;
                return s;
            }

            public ByteString getUrlBlurBytes() {
                Object ref = this.urlBlur_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.urlBlur_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.url_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getUrlThumnail() {
                Object ref = this.urlThumnail_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.urlThumnail_ = s;
                return s;
            }

            public ByteString getUrlThumnailBytes() {
                Object ref = this.urlThumnail_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.urlThumnail_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.wallpaperAccessorTable.ensureFieldAccessorsInitialized(InfoNewsWallpaper.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder setAvgColor(String value) {
                value.getClass();
                this.avgColor_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setAvgColorBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.avgColor_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setId(String value) {
                value.getClass();
                this.id_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.id_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setUrl(String value) {
                value.getClass();
                this.url_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setUrlBlur(String value) {
                value.getClass();
                this.urlBlur_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setUrlBlurBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.urlBlur_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.url_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setUrlThumnail(String value) {
                value.getClass();
                this.urlThumnail_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setUrlThumnailBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.urlThumnail_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Object obj = "";
                this.id_ = obj;
                this.url_ = obj;
                this.urlThumnail_ = obj;
                this.urlBlur_ = obj;
                this.avgColor_ = obj;
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.id_ = "";
                this.url_ = "";
                this.urlThumnail_ = "";
                this.urlBlur_ = "";
                this.avgColor_ = "";
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNewsWallpaper) {
                    return mergeFrom((InfoNewsWallpaper) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InfoNewsWallpaper other) {
                if (other == InfoNewsWallpaper.getDefaultInstance()) {
                    return this;
                }
                if (!other.getId().isEmpty()) {
                    this.id_ = other.id_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getUrl().isEmpty()) {
                    this.url_ = other.url_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getUrlThumnail().isEmpty()) {
                    this.urlThumnail_ = other.urlThumnail_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getUrlBlur().isEmpty()) {
                    this.urlBlur_ = other.urlBlur_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (!other.getAvgColor().isEmpty()) {
                    this.avgColor_ = other.avgColor_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                try {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.id_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.url_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            this.urlThumnail_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            this.urlBlur_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 8;
                        } else if (tag != 42) {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.avgColor_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 16;
                        }
                    }
                    onChanged();
                    return this;
                } catch (InvalidProtocolBufferException e10) {
                    onChanged();
                    throw e10.unwrapIOException();
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public InfoNewsWallpaper build() {
                InfoNewsWallpaper result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public InfoNewsWallpaper buildPartial() {
                InfoNewsWallpaper result = new InfoNewsWallpaper(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            public InfoNewsWallpaper getDefaultInstanceForType() {
                return InfoNewsWallpaper.getDefaultInstance();
            }

            private void buildPartial0(InfoNewsWallpaper result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.id_ = this.id_;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.url_ = this.url_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.urlThumnail_ = this.urlThumnail_;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.urlBlur_ = this.urlBlur_;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.avgColor_ = this.avgColor_;
                }
            }
        }
    }
}
