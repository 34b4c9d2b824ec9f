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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

// source: sf/base/adv.proto
public final class Adv {

    public interface AdvUrlInfoOrBuilder
            extends MessageOrBuilder {

        String getUrl();

        ByteString
        getUrlBytes();

        String getAppId();

        ByteString
        getAppIdBytes();

        String getAppKey();

        ByteString
        getAppKeyBytes();

        int getSlot();

        int getFrequency();

        String getIp();

        ByteString
        getIpBytes();
    }

    public static final class AdvUrlInfo extends GeneratedMessageV3 implements AdvUrlInfoOrBuilder {

        public static final int URL_FIELD_NUMBER = 1;
        public static final int APP_ID_FIELD_NUMBER = 2;
        public static final int APP_KEY_FIELD_NUMBER = 3;
        public static final int SLOT_FIELD_NUMBER = 4;
        public static final int FREQUENCY_FIELD_NUMBER = 5;
        public static final int IP_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        private static final AdvUrlInfo DEFAULT_INSTANCE = new AdvUrlInfo();
        private static final Parser<AdvUrlInfo> PARSER = new AbstractParser<AdvUrlInfo>() {
                    public AdvUrlInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        AdvUrlInfo.Builder builder = AdvUrlInfo.newBuilder();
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
        private volatile Object url_ = "";
        private volatile Object appId_ = "";
        private volatile Object appKey_ = "";
        private int slot_ = 0;
        private int frequency_ = 0;
        private volatile Object ip_ = "";
        private byte memoizedIsInitialized = -1;

        public static AdvUrlInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Adv.internal_static_base_AdvUrlInfo_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AdvUrlInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<AdvUrlInfo> parser() {
            return PARSER;
        }

        public Parser<AdvUrlInfo> getParserForType() {
            return PARSER;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Adv.internal_static_base_AdvUrlInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdvUrlInfo.class, AdvUrlInfo.Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AdvUrlInfo();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AdvUrlInfo() {
            this.url_ = "";
            this.appId_ = "";
            this.appKey_ = "";
            this.ip_ = "";
        }

        private AdvUrlInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static Builder newBuilder(
            AdvUrlInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static AdvUrlInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdvUrlInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static AdvUrlInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdvUrlInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static AdvUrlInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdvUrlInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static AdvUrlInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdvUrlInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static AdvUrlInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdvUrlInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdvUrlInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public AdvUrlInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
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
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getAppId() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.appId_ = s;
            return s;
        }

        public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getAppKey() {
            Object ref = this.appKey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.appKey_ = s;
            return s;
        }

        public ByteString getAppKeyBytes() {
            Object ref = this.appKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appKey_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public int getSlot() {
            return this.slot_;
        }

        public int getFrequency() {
            return this.frequency_;
        }

        public String getIp() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ip_ = s;
            return s;
        }

        public ByteString getIpBytes() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.ip_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.url_)) {
                GeneratedMessageV3.writeString(output, 1, this.url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.appId_)) {
                GeneratedMessageV3.writeString(output, 2, this.appId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.appKey_)) {
                GeneratedMessageV3.writeString(output, 3, this.appKey_);
            }
            int slot = this.slot_;
            if (slot != 0) {
                output.writeInt32(4, slot);
            }
            int frequency = this.frequency_;
            if (frequency != 0) {
                output.writeInt32(5, frequency);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.ip_)) {
                GeneratedMessageV3.writeString(output, 6, this.ip_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.url_)) {
                total = 0 + GeneratedMessageV3.computeStringSize(1, this.url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.appId_)) {
                total += GeneratedMessageV3.computeStringSize(2, this.appId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.appKey_)) {
                total += GeneratedMessageV3.computeStringSize(3, this.appKey_);
            }
            int slot = this.slot_;
            if (slot != 0) {
                total += CodedOutputStream.computeInt32Size(4, slot);
            }
            int frequency = this.frequency_;
            if (frequency != 0) {
                total += CodedOutputStream.computeInt32Size(5, frequency);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.ip_)) {
                total += GeneratedMessageV3.computeStringSize(6, this.ip_);
            }
            int result = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = result;
            return result;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdvUrlInfo)) {
                return super.equals(obj);
            }
            AdvUrlInfo other = (AdvUrlInfo) obj;
            if (!getUrl().equals(other.getUrl())) {
                return false;
            }
            if (!getAppId().equals(other.getAppId())) {
                return false;
            }
            if (!getAppKey().equals(other.getAppKey())) {
                return false;
            }
            if (getSlot() != other.getSlot()) {
                return false;
            }
            if (getFrequency() != other.getFrequency()) {
                return false;
            }
            return getIp().equals(other.getIp()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = (((((((((((((((((((((((((41 * 19) + getDescriptor().hashCode()) * 37) + 1) * 53) + getUrl().hashCode()) * 37) + 2) * 53) + getAppId().hashCode()) * 37) + 3) * 53) + getAppKey().hashCode()) * 37) + 4) * 53) + getSlot()) * 37) + 5) * 53) + getFrequency()) * 37) + 6) * 53) + getIp().hashCode();
            int hashCode = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AdvUrlInfoOrBuilder {
            private int bitField0_;
            private int frequency_;
            private int slot_;
            private Object appId_;
            private Object appKey_;
            private Object ip_;
            private Object url_;

            private Builder() {
                this.url_ = "";
                this.appId_ = "";
                this.appKey_ = "";
                this.ip_ = "";
            }

            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.url_ = "";
                this.appId_ = "";
                this.appKey_ = "";
                this.ip_ = "";
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Adv.internal_static_base_AdvUrlInfo_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Adv.internal_static_base_AdvUrlInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdvUrlInfo.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.url_ = "";
                this.appId_ = "";
                this.appKey_ = "";
                this.slot_ = 0;
                this.frequency_ = 0;
                this.ip_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Adv.internal_static_base_AdvUrlInfo_descriptor;
            }

            public AdvUrlInfo getDefaultInstanceForType() {
                return AdvUrlInfo.getDefaultInstance();
            }

            public AdvUrlInfo build() {
                AdvUrlInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public AdvUrlInfo buildPartial() {
                AdvUrlInfo result = new AdvUrlInfo(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            // Copies only the fields whose bits are set.
            private void buildPartial0(AdvUrlInfo result) {
                int fromBitField0_ = this.bitField0_;
                if ((fromBitField0_ & 1) != 0) {
                    result.url_ = this.url_;
                }
                if ((fromBitField0_ & 2) != 0) {
                    result.appId_ = this.appId_;
                }
                if ((fromBitField0_ & 4) != 0) {
                    result.appKey_ = this.appKey_;
                }
                if ((fromBitField0_ & 8) != 0) {
                    result.slot_ = this.slot_;
                }
                if ((fromBitField0_ & 0x10) != 0) {
                    result.frequency_ = this.frequency_;
                }
                if ((fromBitField0_ & 0x20) != 0) {
                    result.ip_ = this.ip_;
                }
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AdvUrlInfo) {
                    return mergeFrom((AdvUrlInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdvUrlInfo other) {
                if (other == AdvUrlInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUrl().isEmpty()) {
                    this.url_ = other.url_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getAppId().isEmpty()) {
                    this.appId_ = other.appId_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getAppKey().isEmpty()) {
                    this.appKey_ = other.appKey_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (other.getSlot() != 0) {
                    setSlot(other.getSlot());
                }
                if (other.getFrequency() != 0) {
                    setFrequency(other.getFrequency());
                }
                if (!other.getIp().isEmpty()) {
                    this.ip_ = other.ip_;
                    this.bitField0_ |= 0x20;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.url_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.appId_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            this.appKey_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 4;
                        } else if (tag == 32) {
                            this.slot_ = input.readInt32();
                            this.bitField0_ |= 8;
                        } else if (tag == 40) {
                            this.frequency_ = input.readInt32();
                            this.bitField0_ |= 0x10;
                        } else if (tag == 50) {
                            this.ip_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 0x20;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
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

            public Builder setUrl(
                String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setUrlBytes(
                ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.url_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.url_ = AdvUrlInfo.getDefaultInstance().getUrl();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public String getAppId() {
                Object ref = this.appId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.appId_ = s;
                return s;
            }

            public Builder setAppId(
                String value) {
                Objects.requireNonNull(value);
                this.appId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public ByteString getAppIdBytes() {
                Object ref = this.appId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.appId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAppIdBytes(
                ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.appId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearAppId() {
                this.appId_ = AdvUrlInfo.getDefaultInstance().getAppId();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public String getAppKey() {
                Object ref = this.appKey_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.appKey_ = s;
                return s;
            }

            public Builder setAppKey(
                String value) {
                Objects.requireNonNull(value);
                this.appKey_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public ByteString getAppKeyBytes() {
                Object ref = this.appKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.appKey_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAppKeyBytes(
                ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.appKey_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearAppKey() {
                this.appKey_ = AdvUrlInfo.getDefaultInstance().getAppKey();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public int getSlot() {
                return this.slot_;
            }

            public Builder setSlot(int value) {
                this.slot_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearSlot() {
                this.bitField0_ &= -9;
                this.slot_ = 0;
                onChanged();
                return this;
            }

            public int getFrequency() {
                return this.frequency_;
            }

            public Builder setFrequency(int value) {
                this.frequency_ = value;
                this.bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public Builder clearFrequency() {
                this.bitField0_ &= -17;
                this.frequency_ = 0;
                onChanged();
                return this;
            }

            public String getIp() {
                Object ref = this.ip_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.ip_ = s;
                return s;
            }

            public Builder setIp(
                String value) {
                Objects.requireNonNull(value);
                this.ip_ = value;
                this.bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public ByteString getIpBytes() {
                Object ref = this.ip_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.ip_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setIpBytes(
                ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.ip_ = value;
                this.bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public Builder clearIp() {
                this.ip_ = AdvUrlInfo.getDefaultInstance().getIp();
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final Descriptors.Descriptor internal_static_base_AdvUrlInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_base_AdvUrlInfo_fieldAccessorTable;

    static {
        Descriptors.Descriptor advUrlInfoDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011sf/base/adv.proto\u0012\u0004base\"g\n\nAdvUrlInfo\u0012\u000b\n\u0003url\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006app_id\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007app_key\u0018\u0003 \u0001(\t\u0012\f\n\u0004slot\u0018\u0004 \u0001(\u0005\u0012\u0011\n\tfrequency\u0018\u0005 \u0001(\u0005\u0012\n\n\u0002ip\u0018\u0006 \u0001(\tB\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"}, new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
        internal_static_base_AdvUrlInfo_descriptor = advUrlInfoDescriptor;
        internal_static_base_AdvUrlInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(advUrlInfoDescriptor, new String[]{"Url", "AppId", "AppKey", "Slot", "Frequency", "Ip"});
    }

}
