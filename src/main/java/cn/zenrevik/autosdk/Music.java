/*
 * Holds one track's metadata in public fields and carries it across process boundaries as a
 * Parcelable. writeToParcel writes the fields in one fixed sequence of longs, strings, ints and
 * bytes, and CREATOR reads them back in exactly that sequence into a fresh instance. The two
 * sequences must change together: Parcel values carry no names, so one mismatch shifts every later
 * read onto the wrong bytes. toString renders the fields, plus several constant keys, as a single
 * Music{key=value} string.
 */
package cn.zenrevik.autosdk;

import android.os.Parcel;
import android.os.Parcelable;

public class Music implements Parcelable {
  /**
   * Declared with a raw Creator, so its methods return Object; the field's Creator<Music> type
   * still lets callers receive a Music without a cast.
   */
  public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel parcel) {
      // Reads follow writeToParcel's order, not the field declaration order: for example,
      // storageId and rid are the first two longs.
      Music music = new Music();
      music.storageId = parcel.readLong();
      music.rid = parcel.readLong();
      music.name = parcel.readString();
      music.artist = parcel.readString();
      music.artistId = parcel.readLong();
      music.album = parcel.readString();
      music.duration = parcel.readInt();
      music.tag = parcel.readString();
      // readExt7 starts false and turns true only on a nonzero byte, which gives the same result
      // as the direct byte comparisons used for the other flags.
      boolean readExt7 = false;
      // Booleans are single bytes: any nonzero byte reads as true, and writeToParcel always emits
      // 1 or 0.
      music.hasMv = parcel.readByte() != 0;
      music.mvQuality = parcel.readString();
      music.mvIconUrl = parcel.readString();
      // hasKalaok and hot are full ints, not flag bytes, so any integer value survives the round
      // trip.
      music.hasKalaok = parcel.readInt();
      music.hot = parcel.readInt();
      music.eq = parcel.readByte() != 0;
      music.flac = parcel.readByte() != 0;
      music.audioId = parcel.readString();
      music.floatAdId = parcel.readString();
      music.source = parcel.readString();
      music.filePath = parcel.readString();
      music.fileFormat = parcel.readString();
      // fileSize and downSize are longs; reading either one as an int would misalign every field
      // after it.
      music.fileSize = parcel.readLong();
      music.downSize = parcel.readLong();
      music.ext = parcel.readString();
      music.chargeType = parcel.readInt();
      music.policy = parcel.readString();
      music.ext1 = parcel.readByte() != 0;
      music.payVersion = parcel.readInt();
      music.ext3 = parcel.readByte() != 0;
      music.ext4 = parcel.readByte() != 0;
      music.ext6 = parcel.readByte() != 0;
      if (parcel.readByte() != 0) {
        readExt7 = true;
      }
      music.ext7 = readExt7;
      music.verifyExt6 = parcel.readString();
      music.overseaPay = parcel.readInt();
      music.overseaCopyright = parcel.readString();
      music.musicType = parcel.readInt();
      music.albumId = parcel.readInt();
      music.imageUrl = parcel.readString();
      music.psrc = parcel.readString();
      music.playLinkInfo = parcel.readString();
      music.downLinkInfo = parcel.readString();
      // timestamp is the last value of the record, so any field appended to writeToParcel needs a
      // matching read after this one.
      music.timestamp = parcel.readLong();
      return music;
    }

    @Override
    public Object[] newArray(int size) {
      return new Music[size];
    }
  };
  /**
   * Fields are declared in alphabetical order, independent of their parcel order; adding one means
   * adding a write and a read at the same position in each sequence.
   */
  public String album;
  public int albumId;
  public String artist;
  public long artistId;
  public String audioId;
  public int chargeType;
  public String downLinkInfo;
  public long downSize;
  public int duration;
  public boolean eq;
  public String ext;
  public boolean ext1;
  public boolean ext3;
  public boolean ext4;
  public boolean ext6;
  public boolean ext7;
  public String fileFormat;
  public String filePath;
  public long fileSize;
  public boolean flac;
  public String floatAdId;
  public int hasKalaok;
  public boolean hasMv;
  public int hot;
  public String imageUrl;
  public int musicType;
  public String mvIconUrl;
  public String mvQuality;
  public String name;
  public String overseaCopyright;
  public int overseaPay;
  public int payVersion;
  public String playLinkInfo;
  public String policy;
  public String psrc;
  public long rid;
  public String source;
  public long storageId;
  public String tag;
  public long timestamp;
  public String verifyExt6;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final String toString() {
    // Keys appear in alphabetical order, string values are wrapped in single quotes, and a null
    // string prints as the text null, for example name='null'.
    StringBuilder result = new StringBuilder();
    result.append("Music{");
    result.append("album='");
    result.append(this.album);
    result.append("', ");
    result.append("albumId=");
    result.append(this.albumId);
    result.append(", ");
    result.append("artist='");
    result.append(this.artist);
    result.append("', ");
    result.append("artistId=");
    result.append(this.artistId);
    result.append(", ");
    result.append("audioId='");
    result.append(this.audioId);
    result.append("', ");
    result.append("chargeType=");
    result.append(this.chargeType);
    result.append(", ");
    // createDate has no field and always prints as null. encryptType, ext5, ext8, isNewPay,
    // isStar, lsrc, mSpecialLinkJson, releaseDate, the search keys, second, traceid and both try
    // times are likewise printed as fixed constants.
    result.append("createDate=null, ");
    result.append("downSize=");
    result.append(this.downSize);
    result.append(", ");
    result.append("duration=");
    result.append(this.duration);
    result.append(", ");
    result.append("encryptType=");
    result.append(0);
    result.append(", ");
    result.append("eq=");
    result.append(this.eq);
    result.append(", ");
    result.append("ext='");
    result.append(this.ext);
    result.append("', ");
    result.append("ext1=");
    result.append(this.ext1);
    result.append(", ");
    result.append("ext3=");
    result.append(this.ext3);
    result.append(", ");
    result.append("ext4=");
    result.append(this.ext4);
    result.append(", ");
    result.append("ext5=");
    result.append(0.0d);
    result.append(", ");
    result.append("ext6=");
    result.append(this.ext6);
    result.append(", ");
    result.append("ext7=");
    result.append(this.ext7);
    result.append(", ");
    result.append("ext8=");
    result.append(false);
    result.append(", ");
    result.append("fileFormat='");
    result.append(this.fileFormat);
    result.append("', ");
    result.append("filePath='");
    result.append(this.filePath);
    result.append("', ");
    result.append("fileSize=");
    result.append(this.fileSize);
    result.append(", ");
    result.append("flac=");
    result.append(this.flac);
    result.append(", ");
    result.append("floatAdId='");
    result.append(this.floatAdId);
    result.append("', ");
    result.append("hasKalaok=");
    result.append(this.hasKalaok);
    result.append(", ");
    result.append("hasMv=");
    result.append(this.hasMv);
    result.append(", ");
    result.append("hot=");
    result.append(this.hot);
    result.append(", ");
    result.append("imageUrl='");
    result.append(this.imageUrl);
    result.append("', ");
    result.append("isNewPay=");
    result.append(false);
    result.append(", ");
    result.append("isStar=");
    result.append(0);
    result.append(", ");
    result.append("lsrc='");
    result.append((Object) null);
    result.append("', ");
    // downLinkInfo, playLinkInfo and timestamp print under m-prefixed keys, so these keys differ
    // from the field names.
    result.append("mDownLinkInfo='");
    result.append(this.downLinkInfo);
    result.append("', ");
    result.append("mPlayLinkInfo='");
    result.append(this.playLinkInfo);
    result.append("', ");
    result.append("mSpecialLinkJson=");
    result.append((Object) null);
    result.append(", ");
    result.append("mTimestamp=");
    result.append(this.timestamp);
    result.append(", ");
    result.append("musicType=");
    result.append(this.musicType);
    result.append(", ");
    result.append("mvIconUrl='");
    result.append(this.mvIconUrl);
    result.append("', ");
    result.append("mvQuality='");
    result.append(this.mvQuality);
    result.append("', ");
    result.append("name='");
    result.append(this.name);
    result.append("', ");
    // overseaCopyright and overseaPay print under underscore keys rather than their field names.
    result.append("oversea_copyright='");
    result.append(this.overseaCopyright);
    result.append("', ");
    result.append("oversea_pay=");
    result.append(this.overseaPay);
    result.append(", ");
    result.append("payVersion=");
    result.append(this.payVersion);
    result.append(", ");
    result.append("policy='");
    result.append(this.policy);
    result.append("', ");
    result.append("psrc='");
    result.append(this.psrc);
    result.append("', ");
    result.append("releaseDate='");
    result.append((Object) null);
    result.append("', ");
    result.append("rid=");
    result.append(this.rid);
    result.append(", ");
    result.append("searchGroup='");
    result.append((Object) null);
    result.append("', ");
    result.append("searchKeyword='");
    result.append((Object) null);
    result.append("', ");
    result.append("searchNO='");
    result.append((Object) null);
    result.append("', ");
    result.append("searchSNUM='");
    result.append((Object) null);
    result.append("', ");
    result.append("second=");
    result.append(0);
    result.append(", ");
    result.append("source='");
    result.append(this.source);
    result.append("', ");
    result.append("storageId=");
    result.append(this.storageId);
    result.append(", ");
    result.append("tag='");
    result.append(this.tag);
    result.append("', ");
    result.append("traceid='");
    result.append((Object) null);
    result.append("', ");
    result.append("tryStartTime=");
    result.append(0);
    result.append(", ");
    result.append("tryStopTime=");
    result.append(0);
    result.append(", ");
    result.append("verifyExt6='");
    result.append(this.verifyExt6);
    result.append("'");
    result.append("}");
    return result.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // This order is the wire format that CREATOR reads: two longs, then name, artist, artistId and
    // album, down to timestamp.
    parcel.writeLong(this.storageId);
    parcel.writeLong(this.rid);
    // Null strings are allowed; writeString records the null, so readString returns null on the
    // other side.
    parcel.writeString(this.name);
    parcel.writeString(this.artist);
    parcel.writeLong(this.artistId);
    parcel.writeString(this.album);
    parcel.writeInt(this.duration);
    parcel.writeString(this.tag);
    // Each boolean takes one byte, 1 or 0, matching the nonzero byte checks in CREATOR.
    parcel.writeByte(this.hasMv ? (byte) 1 : (byte) 0);
    parcel.writeString(this.mvQuality);
    parcel.writeString(this.mvIconUrl);
    parcel.writeInt(this.hasKalaok);
    parcel.writeInt(this.hot);
    parcel.writeByte(this.eq ? (byte) 1 : (byte) 0);
    parcel.writeByte(this.flac ? (byte) 1 : (byte) 0);
    parcel.writeString(this.audioId);
    parcel.writeString(this.floatAdId);
    parcel.writeString(this.source);
    parcel.writeString(this.filePath);
    parcel.writeString(this.fileFormat);
    parcel.writeLong(this.fileSize);
    parcel.writeLong(this.downSize);
    parcel.writeString(this.ext);
    parcel.writeInt(this.chargeType);
    parcel.writeString(this.policy);
    parcel.writeByte(this.ext1 ? (byte) 1 : (byte) 0);
    parcel.writeInt(this.payVersion);
    parcel.writeByte(this.ext3 ? (byte) 1 : (byte) 0);
    parcel.writeByte(this.ext4 ? (byte) 1 : (byte) 0);
    parcel.writeByte(this.ext6 ? (byte) 1 : (byte) 0);
    // ext7 is written like the other flags and read back through the local readExt7 in CREATOR.
    parcel.writeByte(this.ext7 ? (byte) 1 : (byte) 0);
    parcel.writeString(this.verifyExt6);
    parcel.writeInt(this.overseaPay);
    parcel.writeString(this.overseaCopyright);
    parcel.writeInt(this.musicType);
    parcel.writeInt(this.albumId);
    parcel.writeString(this.imageUrl);
    parcel.writeString(this.psrc);
    parcel.writeString(this.playLinkInfo);
    parcel.writeString(this.downLinkInfo);
    // CREATOR stops reading after timestamp, so any value written after it must also be read
    // there.
    parcel.writeLong(this.timestamp);
  }
}
