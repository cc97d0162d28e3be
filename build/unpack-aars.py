#!/usr/bin/env python3
"""Unpacks each AAR of IN into OUT/<name>/: classes.jar (an empty one where the AAR has none), libs/*.jar,
res/, R.txt and AndroidManifest.xml. An AAR already unpacked and not changed since is left as it is.
The AARs still built on the old support library get its names replaced by AndroidX's, as jetifier does.
ARouter's LogisticsCenter gets what its auto-register build plugin writes: loadRouterMap() registers the generated
route roots, provider groups and interceptor groups (com/alibaba/android/arouter/routes) by class name.
  unpack-aars.py IN OUT"""
import os, re, shutil, struct, sys, zipfile

JETIFY = ('com.timehop.stickyheadersrecyclerview.', 'com.yalantis.ucrop-', 'com.alibaba.arouter-api-')
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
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


ROUTES = 'src/main/java/com/alibaba/android/arouter/routes'
ROUTER = 'com/alibaba/android/arouter/core/LogisticsCenter.class'


def register_routes(data, names):
    """loadRouterMap() is `registerByPlugin = false; return`; a register(name) call per name goes before the return."""
    count, i, k, utf8 = struct.unpack('>H', data[8:10])[0], 10, 1, {}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            utf8[k] = data[i + 3:i + 3 + n].decode('latin-1')
            i += 3 + n
        else:
            i += 1 + SIZES[tag]
            k += tag in (5, 6)
        k += 1
    pool, entries = [], []

    def add(entry):
        entries.append(entry)
        return count + len(entries) - 1
    this_class = struct.unpack('>H', data[i + 2:i + 4])[0]
    nat = add(b'\x0c' + struct.pack('>HH', add(b'\x01\x00\x08register'), add(b'\x01\x00\x15(Ljava/lang/String;)V')))
    method = add(b'\x0a' + struct.pack('>HH', this_class, nat))
    calls = b''
    for name in names:
        string = add(b'\x08' + struct.pack('>H', add(b'\x01' + struct.pack('>H', len(name)) + name.encode())))
        calls += b'\x13' + struct.pack('>H', string) + b'\xb8' + struct.pack('>H', method)
    j = i + 6
    j += 2 + 2 * struct.unpack('>H', data[j:j + 2])[0]
    for _ in range(2):  # fields, then methods
        members, j = struct.unpack('>H', data[j:j + 2])[0], j + 2
        for _ in range(members):
            name, desc, attrs = struct.unpack('>HHH', data[j + 2:j + 8])
            j += 8
            for _ in range(attrs):
                size = struct.unpack('>I', data[j + 2:j + 6])[0]
                if utf8.get(name) == 'loadRouterMap' and utf8[desc] == '()V' and utf8[struct.unpack('>H', data[j:j + 2])[0]] == 'Code':
                    code_len = struct.unpack('>I', data[j + 10:j + 14])[0]
                    code = data[j + 14:j + 14 + code_len]
                    assert code_len == 5 and code[4] == 0xb1, 'loadRouterMap is not the plain one'
                    body = code[:4] + calls + code[4:]
                    rest = data[j + 14 + code_len:j + 6 + size]
                    attr = data[j + 6:j + 10] + struct.pack('>I', len(body)) + body + rest
                    out = data[:8] + struct.pack('>H', count + len(entries)) + data[10:i] + b''.join(entries)
                    return out + data[i:j + 2] + struct.pack('>I', len(attr)) + attr + data[j + 6 + size:]
                j += 6 + size
    raise ValueError('no loadRouterMap')


def register_generated_routes(dest):
    names = sorted('com.alibaba.android.arouter.routes.' + f[:-5] for f in os.listdir(ROUTES)
                   if f.startswith(('ARouter$$Root$$', 'ARouter$$Providers$$', 'ARouter$$Interceptors$$')))
    jar = os.path.join(dest, 'classes.jar')
    with zipfile.ZipFile(jar) as z:
        entries = [(e, z.read(e)) for e in z.namelist()]
    # ARouter's own groups (its interceptor and autowired services) are registered the same way.
    names += sorted(e[:-6].replace('/', '.') for e, _ in entries if re.match(
        r'com/alibaba/android/arouter/routes/ARouter\$\$(Root|Providers|Interceptors)\$\$\w+\.class$', e))
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for e, data in entries:
            z.writestr(e, register_routes(data, names) if e == ROUTER else data)


src, out = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    aar, dest = os.path.join(src, name), os.path.join(out, name[:-4])
    stamp = os.path.join(dest, '.unpacked')
    router = name.startswith('com.alibaba.arouter-api-')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) and not router:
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
    if router:
        register_generated_routes(dest)
    open(stamp, 'w').close()
