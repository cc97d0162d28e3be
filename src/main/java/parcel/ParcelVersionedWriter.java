/*
 * Reads and writes VersionedParcel data directly on an Android Parcel, one primitive Parcel call
 * per value. Fields are framed. setOutputField records the header offset, writes a placeholder
 * size and the key, and the values follow. closeField then stores the field's full length, header
 * included. readField walks those headers from readPosition toward endPosition, jumping by each
 * stored size until it meets the wanted key, and leaves the parcel at that field's first value.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelVersionedWriter extends VersionedParcel {
    public final Parcel parcel;
    /**
     * Maps each opened field key to the parcel offset of its header, which closeField needs to
     * patch the size.
     */
    public final SparseIntArray positions;
    public final int endPosition;
    public final String indent;
    public final int startPosition;
    /**
     * currentKey is the key of the last header readField read, and pendingField is the field still
     * open for writing. For both, -1 means none, so closeField does nothing until a field is
     * opened.
     */
    public int currentKey;
    public int pendingField;
    /**
     * Offset of the next header readField will read. After a header is read, it points just past
     * the end of that field.
     */
    public int readPosition;

    /**
     * The framed range starts at the parcel's current position and ends at its current data size,
     * both fixed at this point. A parcel being read should therefore already be positioned at the
     * start of its data.
     */
    public ParcelVersionedWriter(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<>(),
                new ArrayMap<>(),
                new ArrayMap<>());
    }

    public ParcelVersionedWriter(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            ArrayMap readCache,
            ArrayMap writeCache,
            ArrayMap parcelizerCache

    ) {
        super(
                readCache,
                writeCache,
                parcelizerCache
        );
        this.positions = new SparseIntArray();
        this.pendingField = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.readPosition = start;
        this.indent = prefix;
    }

    @Override
    public final void writeByteArray(byte[] bArr, int i, int i2) {
        if (bArr != null) {
            this.parcel.writeInt(bArr.length);
            this.parcel.writeByteArray(bArr, i, i2);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeByteArray(byte[] bArr) {
        // A length of -1 stands for a null array, and readByteArray() returns null for any negative length.
        // Otherwise this length is followed by writeByteArray's own length prefix and then the
        // bytes, which is what readByteArray() reads back.
        if (bArr != null) {
            this.parcel.writeInt(bArr.length);
            this.parcel.writeByteArray(bArr);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeDouble(double d) {
        this.parcel.writeDouble(d);
    }

    @Override
    public final void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    @Override
    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final void writeLong(long j) {
        this.parcel.writeLong(j);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public final void writeStrongBinder(IBinder iBinder) {
        this.parcel.writeStrongBinder(iBinder);
    }

    @Override
    public final void writeStrongInterface(IInterface iInterface) {
        this.parcel.writeStrongInterface(iInterface);
    }

    @Override
    public final void closeField() {
        if (this.pendingField >= 0) {
            // For example, a header written at offset 100 followed by 12 bytes of values leaves
            // dataPosition at 120. The size 20 is stored at 100, and the position goes back to 120
            // so later writes append.
            int i = this.positions.get(this.pendingField);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i);
            this.parcel.writeInt(dataPosition - i);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final VersionedParcel createSubParcel() {
        // The nested instance shares this Parcel and its caches and begins at the current
        // position. Its end is this instance's end if no header has been read yet; otherwise it is
        // readPosition, so the nested scan stops at the end of the field just found.
        return new ParcelVersionedWriter(parcel, this.parcel.dataPosition(), this.readPosition == this.startPosition ? this.endPosition : this.readPosition, this.indent + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        // Any nonzero int reads as true, matching the 1 and 0 that writeBoolean writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final Bundle readBundle() {
        // Bundles and Parcelables are read with this class's loader for the classes they contain.
        return this.parcel.readBundle(ParcelVersionedWriter.class.getClassLoader());
    }

    @Override
    public final byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        // A length of zero gives an empty array. The parcel's own length prefix, read next, must
        // equal this length.
        byte[] bArr = new byte[readInt];
        this.parcel.readByteArray(bArr);
        return bArr;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public final boolean readField(int i) {
        while (this.readPosition < this.endPosition) {
            if (this.currentKey == i) {
                return true;
            }
            // Keys are compared as decimal strings, and once the current key sorts after the
            // wanted one the scan stops in place for a later call. For example, with currentKey
            // 10, asking for 9 keeps scanning because "10" sorts before "9", while asking for 1
            // returns false.
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // Reads the size and key of the header at readPosition, which leaves the parcel at the
            // field's first value. readPosition then moves by that size to the next header.
            this.parcel.setDataPosition(this.readPosition);
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPosition += readInt;
        }
        // When the scan has reached endPosition, the last header read may still hold the wanted
        // key.
        return this.currentKey == i;
    }

    @Override
    public final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelVersionedWriter.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public final void setOutputField(int i) {
        // The previous field is closed first so its size gets patched. A size left at 0 would keep
        // readField from ever moving past that header.
        closeField();
        this.pendingField = i;
        // Records where the header starts, then writes a size of 0 that closeField() later overwrites,
        // followed by the key.
        this.positions.put(i, this.parcel.dataPosition());
        writeInt(0);
        writeInt(i);
    }

    @Override
    public final void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public final void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }
}
