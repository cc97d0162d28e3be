#!/usr/bin/env python3
"""Unpacks each AAR of IN into OUT/<name>/: classes.jar (an empty one where the AAR has none), libs/*.jar,
res/, R.txt and AndroidManifest.xml. An AAR already unpacked and not changed since is left as it is.
The AARs still built on the old support library get its names replaced by AndroidX's, as jetifier does.
  unpack-aars.py IN OUT"""
import os, shutil, struct, sys, zipfile

JETIFY = ('com.timehop.stickyheadersrecyclerview.', 'com.yalantis.ucrop-')
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/util/LongSparseArray', 'androidx/collection/LongSparseArray'),
    ('android/support/v7/app/', 'androidx/appcompat/app/'),
    ('android/support/v7/widget/Toolbar', 'androidx/appcompat/widget/Toolbar'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_names(text, sep):
    for old, new in SUPPORT_TO_ANDROIDX:
        text = text.replace(old.replace('/', sep), new.replace('/', sep))
    return text


def jetify_class(data):
    """Renames in the constant pool's UTF-8 entries, which hold every class name and descriptor."""
    count, i, k, out = struct.unpack('>H', data[8:10])[0], 10, 1, bytearray(data[:10])
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = jetify_names(data[i + 3:i + 3 + n].decode('latin-1'), '/').encode('latin-1')
            out += b'\x01' + struct.pack('>H', len(text)) + text
            i += 3 + n
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
            k += tag in (5, 6)
        k += 1
    return bytes(out) + data[i:]


def jetify(dest):
    jar = os.path.join(dest, 'classes.jar')
    with zipfile.ZipFile(jar) as z:
        entries = [(e, z.read(e)) for e in z.namelist()]
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for e, data in entries:
            z.writestr(e, jetify_class(data) if e.endswith('.class') else data)
    for d, _, files in os.walk(os.path.join(dest, 'res')):
        for f in files:
            if f.endswith('.xml'):
                path = os.path.join(d, f)
                text = open(path, encoding='utf-8').read()
                open(path, 'w', encoding='utf-8').write(jetify_names(text, '.'))


src, out = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    aar, dest = os.path.join(src, name), os.path.join(out, name[:-4])
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        continue
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry in ('classes.jar', 'R.txt', 'AndroidManifest.xml') or entry.startswith('res/') \
                    or (entry.startswith('libs/') and entry.endswith('.jar')):
                z.extract(entry, dest)
    if not os.path.exists(os.path.join(dest, 'classes.jar')):
        zipfile.ZipFile(os.path.join(dest, 'classes.jar'), 'w').close()
    if name.startswith(JETIFY):
        jetify(dest)
    open(stamp, 'w').close()
