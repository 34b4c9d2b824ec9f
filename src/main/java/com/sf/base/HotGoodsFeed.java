package com.sf.base;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.sf.base.Theme.ThemeGoods;
import com.sf.base.Theme.ThemeGoodsOrBuilder;
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3;
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3OrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HotGoodsFeed {
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
            "\n\u001csf/base/hot_goods_feed.proto\u0012\u0004base\u001a\u0013sf/base/theme.proto\u001a\u001dsf/base/wallpaper_store.proto\"\u0081\u0001\n\fHotGoodsItem\u0012\u001d\n\u0004type\u0018\u0001 \u0001(\u000e2\u000f.base.GoodsType\u0012!\n\u0005theme\u0018\u0002 \u0001(\u000b2\u0010.base.ThemeGoodsH\u0000\u0012&\n\twallpaper\u0018\u0003 \u0001(\u000b2\u0011.base.WallpaperV3H\u0000B\u0007\n\u0005goods\"{\n\u0014HotGoodsFeedResponse\u0012!\n\u0005items\u0018\u0001 \u0003(\u000b2\u0012.base.HotGoodsItem\u0012\f\n\u0004page\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tpage_size\u0018\u0003 \u0001(\u0005\u0012\r\n\u0005total\u0018\u0004 \u0001(\u0005\u0012\u0010\n\bmax_page\u0018\u0005 \u0001(\u0005*S\n\tGoodsType\u0012\u0016\n\u0012GOODS_TYPE_UNKNOWN\u0010\u0000\u0012\u0014\n\u0010GOODS_TYPE_THEME\u0010\u0001\u0012\u0018\n\u0014GOODS_TYPE_WALLPAPER\u0010\u0002B\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"
    }, new Descriptors.FileDescriptor[]{Theme.getDescriptor(), WallpaperStoreOuterClass.getDescriptor()});
    public static final Descriptors.Descriptor internal_static_base_HotGoodsFeedResponse_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_base_HotGoodsFeedResponse_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_base_HotGoodsItem_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_base_HotGoodsItem_fieldAccessorTable;

    public interface HotGoodsFeedResponseOrBuilder extends MessageOrBuilder {
        HotGoodsItem getItems(int i);

        int getItemsCount();

        List<HotGoodsItem> getItemsList();

        HotGoodsItemOrBuilder getItemsOrBuilder(int i);

        List<? extends HotGoodsItemOrBuilder> getItemsOrBuilderList();

        int getMaxPage();

        int getPage();

        int getPageSize();

        int getTotal();
    }

    public interface HotGoodsItemOrBuilder extends MessageOrBuilder {
        HotGoodsItem.GoodsCase getGoodsCase();

        ThemeGoods getTheme();

        ThemeGoodsOrBuilder getThemeOrBuilder();

        GoodsType getType();

        int getTypeValue();

        WallpaperV3 getWallpaper();

        WallpaperV3OrBuilder getWallpaperOrBuilder();

        boolean hasTheme();

        boolean hasWallpaper();
    }

    static {
        internal_static_base_HotGoodsItem_descriptor = fileDescriptor.getMessageTypes().get(0);
        internal_static_base_HotGoodsItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_base_HotGoodsItem_descriptor, new String[]{"Type", "Theme", "Wallpaper", "Goods"});
        internal_static_base_HotGoodsFeedResponse_descriptor = fileDescriptor.getMessageTypes().get(1);
        internal_static_base_HotGoodsFeedResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_base_HotGoodsFeedResponse_descriptor, new String[]{"Items", "Page", "PageSize", "Total", "MaxPage"});
    }

    public enum GoodsType implements ProtocolMessageEnum {
        GOODS_TYPE_UNKNOWN(0),
        GOODS_TYPE_THEME(1),
        GOODS_TYPE_WALLPAPER(2),
        UNRECOGNIZED(-1);
        
        public static final int GOODS_TYPE_THEME_VALUE = 1;
        public static final int GOODS_TYPE_UNKNOWN_VALUE = 0;
        public static final int GOODS_TYPE_WALLPAPER_VALUE = 2;
        
        private static final EnumLiteMap<GoodsType> internalValueMap = new EnumLiteMap<GoodsType>() {
            public GoodsType findValueByNumber(int i) {
                return GoodsType.forNumber(i);
            }
        };
        private static final GoodsType[] VALUES = values();
        private final int value;

        public static GoodsType valueOf(EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        @Deprecated
        public static GoodsType valueOf(int i) {
            return forNumber(i);
        }

        public static GoodsType forNumber(int i) {
            if (i == 0) {
                return GOODS_TYPE_UNKNOWN;
            }
            if (i == 1) {
                return GOODS_TYPE_THEME;
            }
            if (i != 2) {
                return null;
            }
            return GOODS_TYPE_WALLPAPER;
        }

        public static EnumLiteMap<GoodsType> internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return HotGoodsFeed.fileDescriptor.getEnumTypes().get(0);
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private GoodsType(int i) {
            this.value = i;
        }
    }

    public static final class HotGoodsFeedResponse extends GeneratedMessageV3 implements HotGoodsFeedResponseOrBuilder {
        public static final int ITEMS_FIELD_NUMBER = 1;
        public static final int MAX_PAGE_FIELD_NUMBER = 5;
        public static final int PAGE_FIELD_NUMBER = 2;
        public static final int PAGE_SIZE_FIELD_NUMBER = 3;
        public static final int TOTAL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final HotGoodsFeedResponse DEFAULT_INSTANCE = new HotGoodsFeedResponse();
        private static final Parser<HotGoodsFeedResponse> PARSER = new AbstractParser<HotGoodsFeedResponse>() {
            public HotGoodsFeedResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = HotGoodsFeedResponse.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
        private List<HotGoodsItem> items_;
        private byte memoizedIsInitialized;
        private int maxPage_;
        private int page_;
        private int pageSize_;
        private int total_;

        private HotGoodsFeedResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private HotGoodsFeedResponse() {
            this.memoizedIsInitialized = -1;
            this.items_ = Collections.emptyList();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new HotGoodsFeedResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HotGoodsFeed.internal_static_base_HotGoodsFeedResponse_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return HotGoodsFeed.internal_static_base_HotGoodsFeedResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(HotGoodsFeedResponse.class, Builder.class);
        }

        @Override
        public List<HotGoodsItem> getItemsList() {
            return this.items_;
        }

        @Override
        public List<? extends HotGoodsItemOrBuilder> getItemsOrBuilderList() {
            return this.items_;
        }

        @Override
        public int getItemsCount() {
            return this.items_.size();
        }

        @Override
        public HotGoodsItem getItems(int i) {
            return this.items_.get(i);
        }

        @Override
        public HotGoodsItemOrBuilder getItemsOrBuilder(int i) {
            return this.items_.get(i);
        }

        @Override
        public int getPage() {
            return this.page_;
        }

        @Override
        public int getPageSize() {
            return this.pageSize_;
        }

        @Override
        public int getTotal() {
            return this.total_;
        }

        @Override
        public int getMaxPage() {
            return this.maxPage_;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.items_.size(); i++) {
                codedOutputStream.writeMessage(1, this.items_.get(i));
            }
            int i2 = this.page_;
            if (i2 != 0) {
                codedOutputStream.writeInt32(2, i2);
            }
            int i3 = this.pageSize_;
            if (i3 != 0) {
                codedOutputStream.writeInt32(3, i3);
            }
            int i4 = this.total_;
            if (i4 != 0) {
                codedOutputStream.writeInt32(4, i4);
            }
            int i5 = this.maxPage_;
            if (i5 != 0) {
                codedOutputStream.writeInt32(5, i5);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            for (int i3 = 0; i3 < this.items_.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(1, this.items_.get(i3));
            }
            int i4 = this.page_;
            if (i4 != 0) {
                i2 += CodedOutputStream.computeInt32Size(2, i4);
            }
            int i5 = this.pageSize_;
            if (i5 != 0) {
                i2 += CodedOutputStream.computeInt32Size(3, i5);
            }
            int i6 = this.total_;
            if (i6 != 0) {
                i2 += CodedOutputStream.computeInt32Size(4, i6);
            }
            int i7 = this.maxPage_;
            if (i7 != 0) {
                i2 += CodedOutputStream.computeInt32Size(5, i7);
            }
            int serializedSize = i2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HotGoodsFeedResponse)) {
                return super.equals(obj);
            }
            HotGoodsFeedResponse hotGoodsFeedResponse = (HotGoodsFeedResponse) obj;
            return getItemsList().equals(hotGoodsFeedResponse.getItemsList()) && getPage() == hotGoodsFeedResponse.getPage() && getPageSize() == hotGoodsFeedResponse.getPageSize() && getTotal() == hotGoodsFeedResponse.getTotal() && getMaxPage() == hotGoodsFeedResponse.getMaxPage() && getUnknownFields().equals(hotGoodsFeedResponse.getUnknownFields());
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode2 = getDescriptor().hashCode() + 779;
            if (getItemsCount() > 0) {
                hashCode2 = (((hashCode2 * 37) + 1) * 53) + getItemsList().hashCode();
            }
            int maxPage = (((((((((((((hashCode2 * 37) + 2) * 53) + getPage()) * 37) + 3) * 53) + getPageSize()) * 37) + 4) * 53) + getTotal()) * 37) + 5;
            int maxPage2 = (((maxPage * 53) + getMaxPage()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = maxPage2;
            return maxPage2;
        }

        public static HotGoodsFeedResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static HotGoodsFeedResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static HotGoodsFeedResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static HotGoodsFeedResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static HotGoodsFeedResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static HotGoodsFeedResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static HotGoodsFeedResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static HotGoodsFeedResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static HotGoodsFeedResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static HotGoodsFeedResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static HotGoodsFeedResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static HotGoodsFeedResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(HotGoodsFeedResponse hotGoodsFeedResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(hotGoodsFeedResponse);
        }

        public Builder toBuilder() {
            HotGoodsFeedResponse hotGoodsFeedResponse = DEFAULT_INSTANCE;
            if (this != hotGoodsFeedResponse) {
                return new Builder().mergeFrom(this);
            }
            return new Builder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static HotGoodsFeedResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HotGoodsFeedResponse> parser() {
            return PARSER;
        }

        public Parser<HotGoodsFeedResponse> getParserForType() {
            return PARSER;
        }

        public HotGoodsFeedResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HotGoodsFeedResponseOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> itemsBuilder_;
            private List<HotGoodsItem> items_;
            private int maxPage_;
            private int pageSize_;
            private int page_;
            private int total_;

            public static final Descriptors.Descriptor getDescriptor() {
                return HotGoodsFeed.internal_static_base_HotGoodsFeedResponse_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return HotGoodsFeed.internal_static_base_HotGoodsFeedResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(HotGoodsFeedResponse.class, Builder.class);
            }

            private Builder() {
                this.items_ = Collections.emptyList();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.items_ = Collections.emptyList();
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.items_ = Collections.emptyList();
                } else {
                    this.items_ = null;
                    repeatedFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                this.page_ = 0;
                this.pageSize_ = 0;
                this.total_ = 0;
                this.maxPage_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HotGoodsFeed.internal_static_base_HotGoodsFeedResponse_descriptor;
            }

            public HotGoodsFeedResponse getDefaultInstanceForType() {
                return HotGoodsFeedResponse.getDefaultInstance();
            }

            public HotGoodsFeedResponse build() {
                HotGoodsFeedResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public HotGoodsFeedResponse buildPartial() {
                HotGoodsFeedResponse hotGoodsFeedResponse = new HotGoodsFeedResponse((GeneratedMessageV3.Builder) this);
                buildPartialRepeatedFields(hotGoodsFeedResponse);
                if (this.bitField0_ != 0) {
                    buildPartial0(hotGoodsFeedResponse);
                }
                onBuilt();
                return hotGoodsFeedResponse;
            }

            private void buildPartialRepeatedFields(HotGoodsFeedResponse hotGoodsFeedResponse) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.items_ = Collections.unmodifiableList(this.items_);
                        this.bitField0_ &= -2;
                    }
                    hotGoodsFeedResponse.items_ = this.items_;
                    return;
                }
                hotGoodsFeedResponse.items_ = repeatedFieldBuilderV3.build();
            }

            private void buildPartial0(HotGoodsFeedResponse hotGoodsFeedResponse) {
                int i = this.bitField0_;
                if ((i & 2) != 0) {
                    hotGoodsFeedResponse.page_ = this.page_;
                }
                if ((i & 4) != 0) {
                    hotGoodsFeedResponse.pageSize_ = this.pageSize_;
                }
                if ((i & 8) != 0) {
                    hotGoodsFeedResponse.total_ = this.total_;
                }
                if ((i & 16) != 0) {
                    hotGoodsFeedResponse.maxPage_ = this.maxPage_;
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof HotGoodsFeedResponse) {
                    return mergeFrom((HotGoodsFeedResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(HotGoodsFeedResponse hotGoodsFeedResponse) {
                if (hotGoodsFeedResponse == HotGoodsFeedResponse.getDefaultInstance()) {
                    return this;
                }
                if (this.itemsBuilder_ == null) {
                    if (!hotGoodsFeedResponse.items_.isEmpty()) {
                        if (this.items_.isEmpty()) {
                            this.items_ = hotGoodsFeedResponse.items_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureItemsIsMutable();
                            this.items_.addAll(hotGoodsFeedResponse.items_);
                        }
                        onChanged();
                    }
                } else if (!hotGoodsFeedResponse.items_.isEmpty()) {
                    if (this.itemsBuilder_.isEmpty()) {
                        this.itemsBuilder_.dispose();
                        this.itemsBuilder_ = null;
                        this.items_ = hotGoodsFeedResponse.items_;
                        this.bitField0_ &= -2;
                        this.itemsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null;
                    } else {
                        this.itemsBuilder_.addAllMessages(hotGoodsFeedResponse.items_);
                    }
                }
                if (hotGoodsFeedResponse.getPage() != 0) {
                    setPage(hotGoodsFeedResponse.getPage());
                }
                if (hotGoodsFeedResponse.getPageSize() != 0) {
                    setPageSize(hotGoodsFeedResponse.getPageSize());
                }
                if (hotGoodsFeedResponse.getTotal() != 0) {
                    setTotal(hotGoodsFeedResponse.getTotal());
                }
                if (hotGoodsFeedResponse.getMaxPage() != 0) {
                    setMaxPage(hotGoodsFeedResponse.getMaxPage());
                }
                mergeUnknownFields(hotGoodsFeedResponse.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                if (extensionRegistryLite == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        // A zero tag marks the end of the input.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            HotGoodsItem hotGoodsItem = codedInputStream.readMessage(HotGoodsItem.parser(), extensionRegistryLite);
                            RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                            if (repeatedFieldBuilderV3 == null) {
                                ensureItemsIsMutable();
                                this.items_.add(hotGoodsItem);
                            } else {
                                repeatedFieldBuilderV3.addMessage(hotGoodsItem);
                            }
                        } else if (readTag == 16) {
                            this.page_ = codedInputStream.readInt32();
                            this.bitField0_ |= 2;
                        } else if (readTag == 24) {
                            this.pageSize_ = codedInputStream.readInt32();
                            this.bitField0_ |= 4;
                        } else if (readTag == 32) {
                            this.total_ = codedInputStream.readInt32();
                            this.bitField0_ |= 8;
                        } else if (readTag == 40) {
                            this.maxPage_ = codedInputStream.readInt32();
                            this.bitField0_ |= 16;
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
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

            private void ensureItemsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.items_ = new ArrayList(this.items_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<HotGoodsItem> getItemsList() {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.items_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getItemsCount() {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.items_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public HotGoodsItem getItems(int i) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.items_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            public Builder setItems(int i, HotGoodsItem hotGoodsItem) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.setMessage(i, hotGoodsItem);
                } else if (hotGoodsItem != null) {
                    ensureItemsIsMutable();
                    this.items_.set(i, hotGoodsItem);
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder setItems(int i, HotGoodsItem.Builder builder) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureItemsIsMutable();
                    this.items_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addItems(HotGoodsItem hotGoodsItem) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.addMessage(hotGoodsItem);
                } else if (hotGoodsItem != null) {
                    ensureItemsIsMutable();
                    this.items_.add(hotGoodsItem);
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder addItems(int i, HotGoodsItem hotGoodsItem) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.addMessage(i, hotGoodsItem);
                } else if (hotGoodsItem != null) {
                    ensureItemsIsMutable();
                    this.items_.add(i, hotGoodsItem);
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder addItems(HotGoodsItem.Builder builder) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureItemsIsMutable();
                    this.items_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addItems(int i, HotGoodsItem.Builder builder) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureItemsIsMutable();
                    this.items_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllItems(Iterable<? extends HotGoodsItem> iterable) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureItemsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.items_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearItems() {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.items_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeItems(int i) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureItemsIsMutable();
                    this.items_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public HotGoodsItem.Builder getItemsBuilder(int i) {
                return (HotGoodsItem.Builder) getItemsFieldBuilder().getBuilder(i);
            }

            @Override
            public HotGoodsItemOrBuilder getItemsOrBuilder(int i) {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.items_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends HotGoodsItemOrBuilder> getItemsOrBuilderList() {
                RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> repeatedFieldBuilderV3 = this.itemsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.items_);
            }

            public HotGoodsItem.Builder addItemsBuilder() {
                return (HotGoodsItem.Builder) getItemsFieldBuilder().addBuilder(HotGoodsItem.getDefaultInstance());
            }

            public HotGoodsItem.Builder addItemsBuilder(int i) {
                return (HotGoodsItem.Builder) getItemsFieldBuilder().addBuilder(i, HotGoodsItem.getDefaultInstance());
            }

            public List<HotGoodsItem.Builder> getItemsBuilderList() {
                return getItemsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<HotGoodsItem, HotGoodsItem.Builder, HotGoodsItemOrBuilder> getItemsFieldBuilder() {
                if (this.itemsBuilder_ == null) {
                    this.itemsBuilder_ = new RepeatedFieldBuilderV3<>(this.items_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.items_ = null;
                }
                return this.itemsBuilder_;
            }

            @Override
            public int getPage() {
                return this.page_;
            }

            public Builder setPage(int i) {
                this.page_ = i;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearPage() {
                this.bitField0_ &= -3;
                this.page_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPageSize() {
                return this.pageSize_;
            }

            public Builder setPageSize(int i) {
                this.pageSize_ = i;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearPageSize() {
                this.bitField0_ &= -5;
                this.pageSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getTotal() {
                return this.total_;
            }

            public Builder setTotal(int i) {
                this.total_ = i;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearTotal() {
                this.bitField0_ &= -9;
                this.total_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getMaxPage() {
                return this.maxPage_;
            }

            public Builder setMaxPage(int i) {
                this.maxPage_ = i;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder clearMaxPage() {
                this.bitField0_ &= -17;
                this.maxPage_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static final class HotGoodsItem extends GeneratedMessageV3 implements HotGoodsItemOrBuilder {
        public static final int THEME_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int WALLPAPER_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final HotGoodsItem DEFAULT_INSTANCE = new HotGoodsItem();
        private static final Parser<HotGoodsItem> PARSER = new AbstractParser<HotGoodsItem>() {
            public HotGoodsItem parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = HotGoodsItem.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
        private int goodsCase_;
        private Object goods_;
        private byte memoizedIsInitialized;
        private int type_;

        public enum GoodsCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            THEME(2),
            WALLPAPER(3),
            GOODS_NOT_SET(0);
            
            private final int value;

            private GoodsCase(int i) {
                this.value = i;
            }

            @Deprecated
            public static GoodsCase valueOf(int i) {
                return forNumber(i);
            }

            public static GoodsCase forNumber(int i) {
                if (i == 0) {
                    return GOODS_NOT_SET;
                }
                if (i == 2) {
                    return THEME;
                }
                if (i != 3) {
                    return null;
                }
                return WALLPAPER;
            }

            public int getNumber() {
                return this.value;
            }
        }

        public GoodsCase getGoodsCase() {
            return GoodsCase.forNumber(this.goodsCase_);
        }

        private HotGoodsItem(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.goodsCase_ = 0;
            this.type_ = 0;
            this.memoizedIsInitialized = -1;
        }

        private HotGoodsItem() {
            this.goodsCase_ = 0;
            this.memoizedIsInitialized = -1;
            this.type_ = 0;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new HotGoodsItem();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HotGoodsFeed.internal_static_base_HotGoodsItem_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return HotGoodsFeed.internal_static_base_HotGoodsItem_fieldAccessorTable.ensureFieldAccessorsInitialized(HotGoodsItem.class, Builder.class);
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public GoodsType getType() {
            GoodsType forNumber = GoodsType.forNumber(this.type_);
            return forNumber == null ? GoodsType.UNRECOGNIZED : forNumber;
        }

        @Override
        public boolean hasTheme() {
            return this.goodsCase_ == 2;
        }

        @Override
        public ThemeGoods getTheme() {
            return this.goodsCase_ == 2 ? (ThemeGoods) this.goods_ : ThemeGoods.getDefaultInstance();
        }

        @Override
        public ThemeGoodsOrBuilder getThemeOrBuilder() {
            return this.goodsCase_ == 2 ? (ThemeGoods) this.goods_ : ThemeGoods.getDefaultInstance();
        }

        @Override
        public boolean hasWallpaper() {
            return this.goodsCase_ == 3;
        }

        @Override
        public WallpaperV3 getWallpaper() {
            return this.goodsCase_ == 3 ? (WallpaperV3) this.goods_ : WallpaperV3.getDefaultInstance();
        }

        @Override
        public WallpaperV3OrBuilder getWallpaperOrBuilder() {
            return this.goodsCase_ == 3 ? (WallpaperV3) this.goods_ : WallpaperV3.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.type_ != GoodsType.GOODS_TYPE_UNKNOWN.getNumber()) {
                codedOutputStream.writeEnum(1, this.type_);
            }
            if (this.goodsCase_ == 2) {
                codedOutputStream.writeMessage(2, (ThemeGoods) this.goods_);
            }
            if (this.goodsCase_ == 3) {
                codedOutputStream.writeMessage(3, (WallpaperV3) this.goods_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeEnumSize = this.type_ != GoodsType.GOODS_TYPE_UNKNOWN.getNumber() ? CodedOutputStream.computeEnumSize(1, this.type_) : 0;
            if (this.goodsCase_ == 2) {
                computeEnumSize += CodedOutputStream.computeMessageSize(2, (ThemeGoods) this.goods_);
            }
            if (this.goodsCase_ == 3) {
                computeEnumSize += CodedOutputStream.computeMessageSize(3, (WallpaperV3) this.goods_);
            }
            int serializedSize = computeEnumSize + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HotGoodsItem)) {
                return super.equals(obj);
            }
            HotGoodsItem hotGoodsItem = (HotGoodsItem) obj;
            if (this.type_ != hotGoodsItem.type_ || !getGoodsCase().equals(hotGoodsItem.getGoodsCase())) {
                return false;
            }
            int i = this.goodsCase_;
            if (i != 2) {
                if (i == 3 && !getWallpaper().equals(hotGoodsItem.getWallpaper())) {
                    return false;
                }
            } else if (!getTheme().equals(hotGoodsItem.getTheme())) {
                return false;
            }
            return getUnknownFields().equals(hotGoodsItem.getUnknownFields());
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode3 = ((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + this.type_;
            int i2 = this.goodsCase_;
            if (i2 != 2) {
                if (i2 == 3) {
                    hashCode3 = (((hashCode3 * 37) + 3) * 53) + getWallpaper().hashCode();
                }
            } else {
                hashCode3 = (((hashCode3 * 37) + 2) * 53) + getTheme().hashCode();
            }
            int hashCode4 = (hashCode3 * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hashCode4;
            return hashCode4;
        }

        public static HotGoodsItem parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static HotGoodsItem parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static HotGoodsItem parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static HotGoodsItem parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static HotGoodsItem parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static HotGoodsItem parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static HotGoodsItem parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static HotGoodsItem parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static HotGoodsItem parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static HotGoodsItem parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static HotGoodsItem parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static HotGoodsItem parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(HotGoodsItem hotGoodsItem) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(hotGoodsItem);
        }

        public Builder toBuilder() {
            HotGoodsItem hotGoodsItem = DEFAULT_INSTANCE;
            if (this != hotGoodsItem) {
                return new Builder().mergeFrom(this);
            }
            return new Builder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static HotGoodsItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HotGoodsItem> parser() {
            return PARSER;
        }

        public Parser<HotGoodsItem> getParserForType() {
            return PARSER;
        }

        public HotGoodsItem getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HotGoodsItemOrBuilder {
            private int bitField0_;
            private int goodsCase_;
            private Object goods_;
            private int type_;
            private SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> themeBuilder_;
            private SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> wallpaperBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return HotGoodsFeed.internal_static_base_HotGoodsItem_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return HotGoodsFeed.internal_static_base_HotGoodsItem_fieldAccessorTable.ensureFieldAccessorsInitialized(HotGoodsItem.class, Builder.class);
            }

            private Builder() {
                this.goodsCase_ = 0;
                this.type_ = 0;
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.goodsCase_ = 0;
                this.type_ = 0;
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.type_ = 0;
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3 = this.themeBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.clear();
                }
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV32 = this.wallpaperBuilder_;
                if (singleFieldBuilderV32 != null) {
                    singleFieldBuilderV32.clear();
                }
                this.goodsCase_ = 0;
                this.goods_ = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HotGoodsFeed.internal_static_base_HotGoodsItem_descriptor;
            }

            public HotGoodsItem getDefaultInstanceForType() {
                return HotGoodsItem.getDefaultInstance();
            }

            public HotGoodsItem build() {
                HotGoodsItem buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public HotGoodsItem buildPartial() {
                HotGoodsItem hotGoodsItem = new HotGoodsItem((GeneratedMessageV3.Builder) this);
                if (this.bitField0_ != 0) {
                    buildPartial0(hotGoodsItem);
                }
                buildPartialOneofs(hotGoodsItem);
                onBuilt();
                return hotGoodsItem;
            }

            private void buildPartial0(HotGoodsItem hotGoodsItem) {
                if ((this.bitField0_ & 1) != 0) {
                    hotGoodsItem.type_ = this.type_;
                }
            }

            private void buildPartialOneofs(HotGoodsItem hotGoodsItem) {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3;
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV32;
                hotGoodsItem.goodsCase_ = this.goodsCase_;
                hotGoodsItem.goods_ = this.goods_;
                if (this.goodsCase_ == 2 && (singleFieldBuilderV32 = this.themeBuilder_) != null) {
                    hotGoodsItem.goods_ = singleFieldBuilderV32.build();
                }
                if (this.goodsCase_ == 3 && (singleFieldBuilderV3 = this.wallpaperBuilder_) != null) {
                    hotGoodsItem.goods_ = singleFieldBuilderV3.build();
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof HotGoodsItem) {
                    return mergeFrom((HotGoodsItem) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(HotGoodsItem hotGoodsItem) {
                if (hotGoodsItem == HotGoodsItem.getDefaultInstance()) {
                    return this;
                }
                if (hotGoodsItem.type_ != 0) {
                    setTypeValue(hotGoodsItem.getTypeValue());
                }
                switch (hotGoodsItem.getGoodsCase()) {
                    case THEME:
                        mergeTheme(hotGoodsItem.getTheme());
                        break;
                    case WALLPAPER:
                        mergeWallpaper(hotGoodsItem.getWallpaper());
                        break;
                    default:
                        break;
                }
                mergeUnknownFields(hotGoodsItem.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                if (extensionRegistryLite == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        // A zero tag marks the end of the input.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.type_ = codedInputStream.readEnum();
                            this.bitField0_ |= 1;
                        } else if (readTag == 18) {
                            codedInputStream.readMessage(getThemeFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.goodsCase_ = 2;
                        } else if (readTag == 26) {
                            codedInputStream.readMessage(getWallpaperFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.goodsCase_ = 3;
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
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

            public GoodsCase getGoodsCase() {
                return GoodsCase.forNumber(this.goodsCase_);
            }

            public Builder clearGoods() {
                this.goodsCase_ = 0;
                this.goods_ = null;
                onChanged();
                return this;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            public Builder setTypeValue(int i) {
                this.type_ = i;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            @Override
            public GoodsType getType() {
                GoodsType forNumber = GoodsType.forNumber(this.type_);
                return forNumber == null ? GoodsType.UNRECOGNIZED : forNumber;
            }

            public Builder setType(GoodsType goodsType) {
                if (goodsType != null) {
                    this.bitField0_ |= 1;
                    this.type_ = goodsType.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTheme() {
                return this.goodsCase_ == 2;
            }

            @Override
            public ThemeGoods getTheme() {
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3 = this.themeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    return this.goodsCase_ == 2 ? (ThemeGoods) this.goods_ : ThemeGoods.getDefaultInstance();
                }
                if (this.goodsCase_ == 2) {
                    return (ThemeGoods) singleFieldBuilderV3.getMessage();
                }
                return ThemeGoods.getDefaultInstance();
            }

            public Builder setTheme(ThemeGoods themeGoods) {
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3 = this.themeBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.setMessage(themeGoods);
                } else if (themeGoods != null) {
                    this.goods_ = themeGoods;
                    onChanged();
                } else {
                    throw null;
                }
                this.goodsCase_ = 2;
                return this;
            }

            public Builder setTheme(ThemeGoods.Builder builder) {
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3 = this.themeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.goods_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.goodsCase_ = 2;
                return this;
            }

            public Builder mergeTheme(ThemeGoods themeGoods) {
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3 = this.themeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.goodsCase_ != 2 || this.goods_ == ThemeGoods.getDefaultInstance()) {
                        this.goods_ = themeGoods;
                    } else {
                        this.goods_ = ThemeGoods.newBuilder((ThemeGoods) this.goods_).mergeFrom(themeGoods).buildPartial();
                    }
                    onChanged();
                } else if (this.goodsCase_ == 2) {
                    singleFieldBuilderV3.mergeFrom(themeGoods);
                } else {
                    singleFieldBuilderV3.setMessage(themeGoods);
                }
                this.goodsCase_ = 2;
                return this;
            }

            public Builder clearTheme() {
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3 = this.themeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.goodsCase_ == 2) {
                        this.goodsCase_ = 0;
                        this.goods_ = null;
                        onChanged();
                    }
                } else {
                    if (this.goodsCase_ == 2) {
                        this.goodsCase_ = 0;
                        this.goods_ = null;
                    }
                    singleFieldBuilderV3.clear();
                }
                return this;
            }

            public ThemeGoods.Builder getThemeBuilder() {
                return (ThemeGoods.Builder) getThemeFieldBuilder().getBuilder();
            }

            @Override
            public ThemeGoodsOrBuilder getThemeOrBuilder() {
                SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> singleFieldBuilderV3;
                int i = this.goodsCase_;
                if (i != 2 || (singleFieldBuilderV3 = this.themeBuilder_) == null) {
                    return i == 2 ? (ThemeGoods) this.goods_ : ThemeGoods.getDefaultInstance();
                }
                return (ThemeGoodsOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<ThemeGoods, ThemeGoods.Builder, ThemeGoodsOrBuilder> getThemeFieldBuilder() {
                if (this.themeBuilder_ == null) {
                    if (this.goodsCase_ != 2) {
                        this.goods_ = ThemeGoods.getDefaultInstance();
                    }
                    this.themeBuilder_ = new SingleFieldBuilderV3<>((ThemeGoods) this.goods_, getParentForChildren(), isClean());
                    this.goods_ = null;
                }
                this.goodsCase_ = 2;
                onChanged();
                return this.themeBuilder_;
            }

            @Override
            public boolean hasWallpaper() {
                return this.goodsCase_ == 3;
            }

            @Override
            public WallpaperV3 getWallpaper() {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 == null) {
                    return this.goodsCase_ == 3 ? (WallpaperV3) this.goods_ : WallpaperV3.getDefaultInstance();
                }
                if (this.goodsCase_ == 3) {
                    return (WallpaperV3) singleFieldBuilderV3.getMessage();
                }
                return WallpaperV3.getDefaultInstance();
            }

            public Builder setWallpaper(WallpaperV3 wallpaperV3) {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.setMessage(wallpaperV3);
                } else if (wallpaperV3 != null) {
                    this.goods_ = wallpaperV3;
                    onChanged();
                } else {
                    throw null;
                }
                this.goodsCase_ = 3;
                return this;
            }

            public Builder setWallpaper(WallpaperV3.Builder builder) {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.goods_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.goodsCase_ = 3;
                return this;
            }

            public Builder mergeWallpaper(WallpaperV3 wallpaperV3) {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.goodsCase_ != 3 || this.goods_ == WallpaperV3.getDefaultInstance()) {
                        this.goods_ = wallpaperV3;
                    } else {
                        this.goods_ = WallpaperV3.newBuilder((WallpaperV3) this.goods_).mergeFrom(wallpaperV3).buildPartial();
                    }
                    onChanged();
                } else if (this.goodsCase_ == 3) {
                    singleFieldBuilderV3.mergeFrom(wallpaperV3);
                } else {
                    singleFieldBuilderV3.setMessage(wallpaperV3);
                }
                this.goodsCase_ = 3;
                return this;
            }

            public Builder clearWallpaper() {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3 = this.wallpaperBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.goodsCase_ == 3) {
                        this.goodsCase_ = 0;
                        this.goods_ = null;
                        onChanged();
                    }
                } else {
                    if (this.goodsCase_ == 3) {
                        this.goodsCase_ = 0;
                        this.goods_ = null;
                    }
                    singleFieldBuilderV3.clear();
                }
                return this;
            }

            public WallpaperV3.Builder getWallpaperBuilder() {
                return (WallpaperV3.Builder) getWallpaperFieldBuilder().getBuilder();
            }

            @Override
            public WallpaperV3OrBuilder getWallpaperOrBuilder() {
                SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> singleFieldBuilderV3;
                int i = this.goodsCase_;
                if (i != 3 || (singleFieldBuilderV3 = this.wallpaperBuilder_) == null) {
                    return i == 3 ? (WallpaperV3) this.goods_ : WallpaperV3.getDefaultInstance();
                }
                return (WallpaperV3OrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<WallpaperV3, WallpaperV3.Builder, WallpaperV3OrBuilder> getWallpaperFieldBuilder() {
                if (this.wallpaperBuilder_ == null) {
                    if (this.goodsCase_ != 3) {
                        this.goods_ = WallpaperV3.getDefaultInstance();
                    }
                    this.wallpaperBuilder_ = new SingleFieldBuilderV3<>((WallpaperV3) this.goods_, getParentForChildren(), isClean());
                    this.goods_ = null;
                }
                this.goodsCase_ = 3;
                onChanged();
                return this.wallpaperBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }
}
