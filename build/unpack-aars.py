#!/usr/bin/env python3
"""Unpacks each AAR of IN into OUT/<name>/: classes.jar (an empty one where the AAR has none), libs/*.jar,
res/, R.txt and AndroidManifest.xml. An AAR already unpacked and not changed since is left as it is.
  unpack-aars.py IN OUT"""
import os, shutil, sys, zipfile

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
    open(stamp, 'w').close()
