#!/usr/bin/env python3
"""Writes OUT, a small jar of the android-all classes whose hidden (non-SDK) methods clash with the app's own
members, each without those methods. The app compiles against the public SDK, where they do not exist;
android-all carries them for Robolectric. The jar stands before android-all on the compile class path only.
  public-sdk.py ANDROID_ALL_JAR OUT"""
import os, struct, sys, zipfile

HIDDEN = {  # class -> methods (name, descriptor) that the public SDK does not have
    'android/content/Context.class': {('getUser', '()Landroid/os/UserHandle;')},
    'android/content/ContextWrapper.class': {('getUser', '()Landroid/os/UserHandle;')},
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def strip(data, drop):
    count, i, utf8, k = struct.unpack('>H', data[8:10])[0], 10, {}, 1
    while k < count:  # constant pool: keep the UTF-8 entries to read member names
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            utf8[k] = data[i + 3:i + 3 + n].decode('utf-8', 'replace')
            i += 3 + n
        else:
            i += 1 + SIZES[tag]
            k += tag in (5, 6)
        k += 1

    def members(i):
        n, i, out = struct.unpack('>H', data[i:i + 2])[0], i + 2, []
        for _ in range(n):
            start, (name, desc) = i, struct.unpack('>HH', data[i + 2:i + 6])
            attrs, i = struct.unpack('>H', data[i + 6:i + 8])[0], i + 8
            for _ in range(attrs):
                i += 6 + struct.unpack('>I', data[i + 2:i + 6])[0]
            out.append((utf8[name], utf8[desc], data[start:i]))
        return out, i

    i += 8 + 2 * struct.unpack('>H', data[i + 6:i + 8])[0]  # access, this, super, interfaces
    _, i = members(i)  # fields
    methods, end = members(i)
    kept = [m[2] for m in methods if (m[0], m[1]) not in drop]
    return data[:i] + struct.pack('>H', len(kept)) + b''.join(kept) + data[end:]


src, out = sys.argv[1], sys.argv[2]
os.makedirs(os.path.dirname(out), exist_ok=True)
with zipfile.ZipFile(src) as z, zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as w:
    for name, drop in HIDDEN.items():
        w.writestr(name, strip(z.read(name), drop))
