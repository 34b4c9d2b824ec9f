package com.sf.base;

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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Upgrade {
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0015sf/base/upgrade.proto\u0012\u0004base\"\u00a8\u0001\n\nAppUpgrade\u0012\u0014\n\fversion_code\u0018\u0001 \u0001(\u0003\u0012\u0014\n\fversion_name\u0018\u0002 \u0001(\t\u0012\u0014\n\fdownload_url\u0018\u0003 \u0001(\t\u0012\u0016\n\u000eupdate_content\u0018\u0004 \u0001(\t\u0012\u0014\n\fforce_update\u0018\u0005 \u0001(\b\u0012\u000b\n\u0003md5\u0018\u0006 \u0001(\t\u0012\f\n\u0004size\u0018\u0007 \u0001(\u0003\u0012\u000f\n\u0007channel\u0018\b \u0001(\tB\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        descriptor = fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"VersionCode", "VersionName", "DownloadUrl", "UpdateContent", "ForceUpdate", "Md5", "Size", "Channel"});
    }

    public interface AppUpgradeOrBuilder extends MessageOrBuilder {
        String getChannel();

        ByteString getChannelBytes();

        String getDownloadUrl();

        ByteString getDownloadUrlBytes();

        boolean getForceUpdate();

        String getMd5();

        ByteString getMd5Bytes();

        long getSize();

        String getUpdateContent();

        ByteString getUpdateContentBytes();

        long getVersionCode();

        String getVersionName();

        ByteString getVersionNameBytes();
    }

    public static final class AppUpgrade extends GeneratedMessageV3 implements AppUpgradeOrBuilder {
        public static final int CHANNEL_FIELD_NUMBER = 8;
        public static final int DOWNLOAD_URL_FIELD_NUMBER = 3;
        public static final int FORCE_UPDATE_FIELD_NUMBER = 5;
        public static final int MD5_FIELD_NUMBER = 6;
        public static final int SIZE_FIELD_NUMBER = 7;
        public static final int UPDATE_CONTENT_FIELD_NUMBER = 4;
        public static final int VERSION_CODE_FIELD_NUMBER = 1;
        public static final int VERSION_NAME_FIELD_NUMBER = 2;
        private static final AppUpgrade DEFAULT_INSTANCE = new AppUpgrade();
        private static final Parser<AppUpgrade> PARSER = new AbstractParser<AppUpgrade>() {

            @Override // com.google.protobuf.Parser
            public AppUpgrade parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = AppUpgrade.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private static final long serialVersionUID = 0;
        private volatile Object channel_;
        private volatile Object downloadUrl_;
        private boolean forceUpdate_;
        private volatile Object md5_;
        private byte memoizedIsInitialized;
        private long size_;
        private volatile Object updateContent_;
        private long versionCode_;
        private volatile Object versionName_;

        private AppUpgrade(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.versionName_ = "";
            this.downloadUrl_ = "";
            this.updateContent_ = "";
            this.md5_ = "";
            this.channel_ = "";
        }

        private AppUpgrade() {
            this.memoizedIsInitialized = -1;
            this.versionCode_ = 0L;
            this.versionName_ = "";
            this.downloadUrl_ = "";
            this.updateContent_ = "";
            this.forceUpdate_ = false;
            this.md5_ = "";
            this.size_ = 0L;
            this.channel_ = "";
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AppUpgrade();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Upgrade.descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Upgrade.fieldAccessorTable.ensureFieldAccessorsInitialized(AppUpgrade.class, Builder.class);
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public long getVersionCode() {
            return this.versionCode_;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public String getVersionName() {
            Object obj = this.versionName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bs = (ByteString) obj;
            String s = bs.toStringUtf8();
            this.versionName_ = s;
            return s;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public ByteString getVersionNameBytes() {
            Object obj = this.versionName_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.versionName_ = b;
                return b;
            }
            return (ByteString) obj;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public String getDownloadUrl() {
            Object obj = this.downloadUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bs = (ByteString) obj;
            String s = bs.toStringUtf8();
            this.downloadUrl_ = s;
            return s;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public ByteString getDownloadUrlBytes() {
            Object obj = this.downloadUrl_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.downloadUrl_ = b;
                return b;
            }
            return (ByteString) obj;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public String getUpdateContent() {
            Object obj = this.updateContent_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bs = (ByteString) obj;
            String s = bs.toStringUtf8();
            this.updateContent_ = s;
            return s;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public ByteString getUpdateContentBytes() {
            Object obj = this.updateContent_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.updateContent_ = b;
                return b;
            }
            return (ByteString) obj;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public boolean getForceUpdate() {
            return this.forceUpdate_;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public String getMd5() {
            Object obj = this.md5_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bs = (ByteString) obj;
            String s = bs.toStringUtf8();
            this.md5_ = s;
            return s;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public ByteString getMd5Bytes() {
            Object obj = this.md5_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.md5_ = b;
                return b;
            }
            return (ByteString) obj;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public long getSize() {
            return this.size_;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public String getChannel() {
            Object obj = this.channel_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bs = (ByteString) obj;
            String s = bs.toStringUtf8();
            this.channel_ = s;
            return s;
        }

        @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
        public ByteString getChannelBytes() {
            Object obj = this.channel_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.channel_ = b;
                return b;
            }
            return (ByteString) obj;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long j = this.versionCode_;
            if (j != 0) {
                output.writeInt64(1, j);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.versionName_)) {
                GeneratedMessageV3.writeString(output, 2, this.versionName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.downloadUrl_)) {
                GeneratedMessageV3.writeString(output, 3, this.downloadUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.updateContent_)) {
                GeneratedMessageV3.writeString(output, 4, this.updateContent_);
            }
            boolean z = this.forceUpdate_;
            if (z) {
                output.writeBool(5, z);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.md5_)) {
                GeneratedMessageV3.writeString(output, 6, this.md5_);
            }
            long j2 = this.size_;
            if (j2 != 0) {
                output.writeInt64(7, j2);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.channel_)) {
                GeneratedMessageV3.writeString(output, 8, this.channel_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            long j = this.versionCode_;
            int size2 = 0;
            if (j != 0) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, j);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.versionName_)) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.versionName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.downloadUrl_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.downloadUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.updateContent_)) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.updateContent_);
            }
            boolean z = this.forceUpdate_;
            if (z) {
                size2 += CodedOutputStream.computeBoolSize(5, z);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.md5_)) {
                size2 += GeneratedMessageV3.computeStringSize(6, this.md5_);
            }
            long j2 = this.size_;
            if (j2 != 0) {
                size2 += CodedOutputStream.computeInt64Size(7, j2);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.channel_)) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.channel_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppUpgrade)) {
                return super.equals(obj);
            }
            AppUpgrade other = (AppUpgrade) obj;
            return getVersionCode() == other.getVersionCode() && getVersionName().equals(other.getVersionName()) && getDownloadUrl().equals(other.getDownloadUrl()) && getUpdateContent().equals(other.getUpdateContent()) && getForceUpdate() == other.getForceUpdate() && getMd5().equals(other.getMd5()) && getSize() == other.getSize() && getChannel().equals(other.getChannel()) && getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getVersionCode())) * 37) + 2) * 53) + getVersionName().hashCode()) * 37) + 3) * 53) + getDownloadUrl().hashCode()) * 37) + 4) * 53) + getUpdateContent().hashCode()) * 37) + 5) * 53) + Internal.hashBoolean(getForceUpdate())) * 37) + 6) * 53) + getMd5().hashCode()) * 37) + 7) * 53) + Internal.hashLong(getSize())) * 37) + 8) * 53) + getChannel().hashCode();
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static AppUpgrade parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppUpgrade parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppUpgrade parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppUpgrade parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppUpgrade parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppUpgrade parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppUpgrade parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AppUpgrade parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AppUpgrade parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AppUpgrade parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AppUpgrade parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AppUpgrade parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AppUpgrade prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public AppUpgrade getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static AppUpgrade getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AppUpgrade> parser() {
            return PARSER;
        }

        @Override
        public Parser<AppUpgrade> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AppUpgradeOrBuilder {
            private int bitField0_;
            private Object channel_;
            private Object downloadUrl_;
            private boolean forceUpdate_;
            private Object md5_;
            private long size_;
            private Object updateContent_;
            private long versionCode_;
            private Object versionName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Upgrade.descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Upgrade.fieldAccessorTable.ensureFieldAccessorsInitialized(AppUpgrade.class, Builder.class);
            }

            private Builder() {
                this.versionName_ = "";
                this.downloadUrl_ = "";
                this.updateContent_ = "";
                this.md5_ = "";
                this.channel_ = "";
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.versionName_ = "";
                this.downloadUrl_ = "";
                this.updateContent_ = "";
                this.md5_ = "";
                this.channel_ = "";
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.versionCode_ = 0;
                this.versionName_ = "";
                this.downloadUrl_ = "";
                this.updateContent_ = "";
                this.forceUpdate_ = false;
                this.md5_ = "";
                this.size_ = 0;
                this.channel_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Upgrade.descriptor;
            }

            @Override
            public AppUpgrade getDefaultInstanceForType() {
                return AppUpgrade.getDefaultInstance();
            }

            @Override
            public AppUpgrade build() {
                AppUpgrade result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public AppUpgrade buildPartial() {
                AppUpgrade result = new AppUpgrade(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(AppUpgrade result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.versionCode_ = this.versionCode_;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.versionName_ = this.versionName_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.downloadUrl_ = this.downloadUrl_;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.updateContent_ = this.updateContent_;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.forceUpdate_ = this.forceUpdate_;
                }
                if ((from_bitField0_ & 32) != 0) {
                    result.md5_ = this.md5_;
                }
                if ((from_bitField0_ & 64) != 0) {
                    result.size_ = this.size_;
                }
                if ((from_bitField0_ & 128) != 0) {
                    result.channel_ = this.channel_;
                }
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public long getVersionCode() {
                return this.versionCode_;
            }

            public Builder setVersionCode(long value) {
                this.versionCode_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearVersionCode() {
                this.bitField0_ &= -2;
                this.versionCode_ = 0;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public String getVersionName() {
                Object ref = this.versionName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.versionName_ = s;
                return s;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public ByteString getVersionNameBytes() {
                Object ref = this.versionName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.versionName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setVersionName(String value) {
                value.getClass();
                this.versionName_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearVersionName() {
                this.versionName_ = AppUpgrade.getDefaultInstance().getVersionName();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setVersionNameBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.versionName_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public String getDownloadUrl() {
                Object ref = this.downloadUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.downloadUrl_ = s;
                return s;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public ByteString getDownloadUrlBytes() {
                Object ref = this.downloadUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.downloadUrl_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setDownloadUrl(String value) {
                value.getClass();
                this.downloadUrl_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearDownloadUrl() {
                this.downloadUrl_ = AppUpgrade.getDefaultInstance().getDownloadUrl();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder setDownloadUrlBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.downloadUrl_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public String getUpdateContent() {
                Object ref = this.updateContent_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.updateContent_ = s;
                return s;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public ByteString getUpdateContentBytes() {
                Object ref = this.updateContent_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.updateContent_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setUpdateContent(String value) {
                value.getClass();
                this.updateContent_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearUpdateContent() {
                this.updateContent_ = AppUpgrade.getDefaultInstance().getUpdateContent();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Builder setUpdateContentBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.updateContent_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public boolean getForceUpdate() {
                return this.forceUpdate_;
            }

            public Builder setForceUpdate(boolean value) {
                this.forceUpdate_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder clearForceUpdate() {
                this.bitField0_ &= -17;
                this.forceUpdate_ = false;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public String getMd5() {
                Object ref = this.md5_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.md5_ = s;
                return s;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public ByteString getMd5Bytes() {
                Object ref = this.md5_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.md5_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setMd5(String value) {
                value.getClass();
                this.md5_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder clearMd5() {
                this.md5_ = AppUpgrade.getDefaultInstance().getMd5();
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public Builder setMd5Bytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.md5_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public long getSize() {
                return this.size_;
            }

            public Builder setSize(long value) {
                this.size_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder clearSize() {
                this.bitField0_ &= -65;
                this.size_ = 0;
                onChanged();
                return this;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public String getChannel() {
                Object ref = this.channel_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.channel_ = s;
                return s;
            }

            @Override // com.sf.base.Upgrade.AppUpgradeOrBuilder
            public ByteString getChannelBytes() {
                Object ref = this.channel_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.channel_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setChannel(String value) {
                value.getClass();
                this.channel_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder clearChannel() {
                this.channel_ = AppUpgrade.getDefaultInstance().getChannel();
                this.bitField0_ &= -129;
                onChanged();
                return this;
            }

            public Builder setChannelBytes(ByteString value) {
                value.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.channel_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AppUpgrade) {
                    return mergeFrom((AppUpgrade) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AppUpgrade other) {
                if (other == AppUpgrade.getDefaultInstance()) {
                    return this;
                }
                if (other.getVersionCode() != 0) {
                    setVersionCode(other.getVersionCode());
                }
                if (!other.getVersionName().isEmpty()) {
                    this.versionName_ = other.versionName_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getDownloadUrl().isEmpty()) {
                    this.downloadUrl_ = other.downloadUrl_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getUpdateContent().isEmpty()) {
                    this.updateContent_ = other.updateContent_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (other.getForceUpdate()) {
                    setForceUpdate(other.getForceUpdate());
                }
                if (!other.getMd5().isEmpty()) {
                    this.md5_ = other.md5_;
                    this.bitField0_ |= 32;
                    onChanged();
                }
                if (other.getSize() != 0) {
                    setSize(other.getSize());
                }
                if (!other.getChannel().isEmpty()) {
                    this.channel_ = other.channel_;
                    this.bitField0_ |= 128;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.versionCode_ = input.readInt64();
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                this.versionName_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                this.downloadUrl_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                            } else if (tag == 34) {
                                this.updateContent_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 8;
                            } else if (tag == 40) {
                                this.forceUpdate_ = input.readBool();
                                this.bitField0_ |= 16;
                            } else if (tag == 50) {
                                this.md5_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 32;
                            } else if (tag == 56) {
                                this.size_ = input.readInt64();
                                this.bitField0_ |= 64;
                            } else if (tag != 66) {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.channel_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 128;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }
        }
    }
}
