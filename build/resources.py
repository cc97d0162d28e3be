#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (v1) and writes the R classes and Robolectric's config.
  resources.py TARGET ANDROID_ALL_JAR
1. The res/ of every AAR that Maven unpacked into TARGET/aars is copied to TARGET/res/aars and patched for aapt v1
   (which knows the framework of API 29 only): <id> -> <item type="id">, no format= on android: attrs in
   styleables, material's <macro>s inlined, @id/ -> @+id/ in layouts, percent <dimen>s as fractions.
2. fwext.apk: a stub 'android' package with the public framework resources of API 30-35 (names and ids from
   android-all's android.R), given to aapt as a second -I. At run time Robolectric uses the real framework.
3. aapt links src/main/AndroidManifest.xml, src/main/res and the AARs' res (dependents first, build/aar-order.txt:
   the leftmost -S wins) into TARGET/res/resources.ap_ with R.txt. aapt v1 wants attr at type id 0x01; where
   res/values/public.xml pins attr at another type id (the code's holders number attr 0x7f04, anim 0x7f01), a copy
   of src/main/res is linked with the two type ids exchanged, and the ap_ and R.txt are swapped back after.
4. R.java into TARGET/generated-sources/r: for each AAR package the symbols of its own R.txt (as AGP writes a
   library's R); for each app package that the code takes R from, the symbols that the code names.
   Debian's aapt knows no navigation type: the graphs sit in res/transition (a type the app has no other use for),
   which res/values/public.xml pins at the navigation type id the holders number (0x7f11), and R.navigation names
   their entries.
5. TARGET/test-classes/com/android/tools/test_config.properties points Robolectric at the manifest and the ap_."""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

FW = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.galviza.jalrevo'
SOURCES = ['src/main/java', 'stubs']


def sh(*args, **kw):
    return subprocess.run(args, check=True, capture_output=True, text=True, **kw).stdout


def copy_aars(target):
    aars = {}
    for d in sorted(glob.glob(os.path.join(target, 'aars', '*'))):
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        name = os.path.basename(d)
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        res = os.path.join(target, 'res', 'aars', name)
        if os.path.isdir(os.path.join(d, 'res')):
            shutil.copytree(os.path.join(d, 'res'), res)
        aars[name] = (package, res if os.path.isdir(res) else None, os.path.join(d, 'R.txt'))
    return aars


def patch(root):
    values = sorted(glob.glob(root + '/*/values*/*.xml'))
    macro_re = re.compile(r'[ \t]*<macro name="([^"]+)">([^<]*)</macro>[ \t]*\n?')
    macros = {}
    for f in values:
        for m in macro_re.finditer(open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()

    def inline(v):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: inline(macros[m.group(1)]), v)
    for f in sorted(glob.glob(root + '/*/*/*.xml')):
        s = o = open(f, encoding='utf-8').read()
        if '/values' in f:
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = macro_re.sub('', s)
            s = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")', r'\1\2', s)
            s = re.sub(r'(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', s)
        if re.search(r'/layout[^/]*/', f):
            s = s.replace('="@id/', '="@+id/')
        if '@macro/' in s:
            s = inline(s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def fwext(target, android_all):
    out = os.path.join(target, 'res', 'fwext')
    apk = os.path.join(target, 'res', 'fwext.apk')
    if os.path.exists(apk):
        return apk
    known = set(re.findall(r'spec resource 0x01[0-9a-f]{6} android:([a-z]+)/([A-Za-z0-9_.]+)', sh('aapt', 'dump', 'resources', FW)))
    known = {(t, n.replace('.', '_')) for t, n in known}
    body, public = [], []
    anything = 'reference|color|dimension|float|integer|boolean|fraction|string'
    for t in ['attr', 'bool', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'array']:
        javap = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$' + t], capture_output=True, text=True).stdout
        for n, v in re.findall(r'static final int (\w+) = (-?\d+);', javap):
            if (t, n) in known:
                continue
            if t == 'attr' and n == 'windowSplashScreenBehavior':   # aapt rejects the enum value 'default'
                body.append(f'<attr name="{n}"><enum name="icon_preferred" value="1"/></attr>')
            elif t == 'attr':
                body.append(f'<attr name="{n}" format="{"float" if n == "lStar" else anything}"/>')
            else:
                body.append({'bool': f'<bool name="{n}">false</bool>', 'color': f'<color name="{n}">#00000000</color>',
                             'dimen': f'<dimen name="{n}">0dp</dimen>', 'drawable': f'<drawable name="{n}">#00000000</drawable>',
                             'id': f'<item type="id" name="{n}"/>', 'integer': f'<integer name="{n}">0</integer>',
                             'string': f'<string name="{n}">{n}</string>', 'style': f'<style name="{n}" parent=""/>',
                             'array': f'<array name="{n}"/>'}[t])
            public.append(f'<public type="{t}" name="{n}" id="0x{int(v) & 0xffffffff:08x}"/>')
    os.makedirs(out + '/res/values', exist_ok=True)
    open(out + '/AndroidManifest.xml', 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(out + '/res/values/values.xml', 'w').write('<resources>\n' + '\n'.join(body) + '\n</resources>\n')
    open(out + '/res/values/public.xml', 'w').write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    sh('aapt', 'package', '-f', '-x', '-M', out + '/AndroidManifest.xml', '-S', out + '/res', '-F', apk)
    return apk


def attr_swap(res):
    """The type id to exchange with 0x01 so that aapt can link attr at 0x01: the one res/values/public.xml pins attr
    at, or, where public.xml pins another type at 0x01 and attr nowhere, a type id that no pin uses (1: none)."""
    public = os.path.join(res, 'values', 'public.xml')
    if not os.path.exists(public):
        return 1
    pins = re.findall(r'<public\s+type="(\w+)"[^>]*\bid="0x7f([0-9a-fA-F]{2})', open(public, encoding='utf-8').read())
    ids = {t: int(i, 16) for t, i in pins}
    if 'attr' in ids:
        return ids['attr']
    if 1 in ids.values():
        return min(set(range(2, 0x100)) - set(ids.values()))
    return 1


def swapped_res(target, res, a, b):
    """A copy of res whose public.xml pins type id a where res pins b and the other way round."""
    copy = os.path.join(target, 'res', 'app')
    shutil.copytree(res, copy)
    public = os.path.join(copy, 'values', 'public.xml')
    ids = {a: b, b: a}
    s = re.sub(r'\bid="0x7f([0-9a-fA-F]{2})', lambda m: 'id="0x7f%02x' % ids.get(int(m.group(1), 16), int(m.group(1), 16)),
               open(public, encoding='utf-8').read())
    open(public, 'w', encoding='utf-8').write(s)
    return copy


class TypeSwap:
    """Exchanges two type ids of package 0x7f in a linked ap_ (resources.arsc and every compiled XML) and in R.txt."""
    REFS = (0x01, 0x02, 0x07, 0x08)     # Res_value types that hold an id: reference, attribute, dynamic ones

    def __init__(self, a, b):
        self.ids = {a: b, b: a}

    def id(self, v):
        if v >> 24 == 0x7f and (v >> 16) & 0xff in self.ids:
            return (v & 0xff00ffff) | (self.ids[(v >> 16) & 0xff] << 16)
        return v

    def u32(self, b, o):
        struct.pack_into('<I', b, o, self.id(struct.unpack_from('<I', b, o)[0]))

    def value(self, b, o):               # Res_value: size u16, res0 u8, dataType u8, data u32
        if b[o + 3] in self.REFS:
            self.u32(b, o + 4)

    def type_chunk(self, b, o):
        header, _ = struct.unpack_from('<HI', b, o + 2)
        flags, (count, start) = b[o + 9], struct.unpack_from('<II', b, o + 12)
        for i in range(count):
            if flags & 0x01:                                  # sparse: (index u16, offset/4 u16)
                e = struct.unpack_from('<H', b, o + header + 4 * i + 2)[0] * 4
            elif flags & 0x02:                                # 16-bit offsets/4
                e = struct.unpack_from('<H', b, o + header + 2 * i)[0]
                e = None if e == 0xffff else e * 4
            else:
                e = struct.unpack_from('<I', b, o + header + 4 * i)[0]
                e = None if e == 0xffffffff else e
            if e is None:
                continue
            e += o + start
            size, eflags = struct.unpack_from('<HH', b, e)
            if eflags & 0x0001:                               # map entry: parent, count, (name, value)*
                self.u32(b, e + 8)
                m = e + size
                for _ in range(struct.unpack_from('<I', b, e + 12)[0]):
                    self.u32(b, m)
                    self.value(b, m + 4)
                    m += 12
            else:
                self.value(b, e + size)
        b[o + 8] = self.ids.get(b[o + 8], b[o + 8])

    def arsc(self, data):
        b = bytearray(data)
        o = struct.unpack_from('<H', b, 2)[0]
        while o < len(b):
            kind, header, size = struct.unpack_from('<HHI', b, o)
            if kind == 0x0200 and struct.unpack_from('<I', b, o + 8)[0] == 0x7f:
                pool = o + struct.unpack_from('<I', b, o + 268)[0]          # the package's type name pool
                assert not struct.unpack_from('<I', b, pool + 16)[0] & 1, 'sorted type name pool'
                names = pool + struct.unpack_from('<H', b, pool + 2)[0]
                a, c = sorted(self.ids)
                x, y = names + 4 * (a - 1), names + 4 * (c - 1)
                vx, vy = struct.unpack_from('<I', b, x)[0], struct.unpack_from('<I', b, y)[0]
                struct.pack_into('<I', b, x, vy)
                struct.pack_into('<I', b, y, vx)
                p, chunks = o + header, []
                while p < o + size:
                    k, _, n = struct.unpack_from('<HHI', b, p)
                    if k == 0x0202:                                          # type spec
                        b[p + 8] = self.ids.get(b[p + 8], b[p + 8])
                    elif k == 0x0201:                                        # type
                        self.type_chunk(b, p)
                    chunks.append((p, k, n))
                    p += n
                typed = sorted((c for c in chunks if c[1] in (0x0201, 0x0202)), key=lambda c: b[c[0] + 8])
                rest = [c for c in chunks if c[1] not in (0x0201, 0x0202)]
                b[o + header:o + size] = b''.join(bytes(b[p:p + n]) for p, _, n in rest + typed)
            o += size
        return bytes(b)

    def xml(self, data):
        b = bytearray(data)
        o = struct.unpack_from('<H', b, 2)[0]
        while o < len(b):
            kind, header, size = struct.unpack_from('<HHI', b, o)
            if kind == 0x0180:                                               # resource id map
                for i in range((size - header) // 4):
                    self.u32(b, o + header + 4 * i)
            elif kind == 0x0102:                                             # start element
                x = o + header
                start, width, count = struct.unpack_from('<HHH', b, x + 8)
                for i in range(count):
                    self.value(b, x + start + i * width + 12)
            elif kind == 0x0104:                                             # cdata
                self.value(b, o + header + 4)
            o += size
        return bytes(b)

    def apply(self, ap, rtxt):
        swapped = ap + '.swap'
        with zipfile.ZipFile(ap) as zi, zipfile.ZipFile(swapped, 'w') as zo:
            for info in zi.infolist():
                d = zi.read(info)
                if info.filename == 'resources.arsc':
                    d = self.arsc(d)
                elif info.filename.endswith('.xml') and d[:4] == b'\x03\x00\x08\x00':
                    d = self.xml(d)
                zo.writestr(info, d)
        os.replace(swapped, ap)
        s = re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % self.id(int(m.group(0), 16)), open(rtxt).read())
        open(rtxt, 'w').write(s)


def link(target, aars, apk):
    order = [l.strip() for l in open('build/aar-order.txt') if l.strip()]
    names = [n for n in order if n in aars and aars[n][1]] + sorted(n for n in aars if aars[n][1] and n not in order)
    out = os.path.join(target, 'res')
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml']
    if os.path.isdir('src/main/assets'):
        args += ['-A', 'src/main/assets']
    swap = attr_swap('src/main/res') if os.path.isdir('src/main/res') else 1
    if os.path.isdir('src/main/res'):
        args += ['-S', swapped_res(target, 'src/main/res', 1, swap) if swap != 1 else 'src/main/res']
    for n in names:
        args += ['-S', aars[n][1]]
    args += ['-I', FW, '-I', apk, '-J', out + '/gen', '--output-text-symbols', out, '-F', out + '/resources.ap_']
    os.makedirs(out + '/gen', exist_ok=True)
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write('\n'.join(l for l in r.stderr.splitlines() if 'ResourceType W' not in l and 'Package not found' not in l) + '\n')
        sys.exit(r.returncode)
    if swap != 1:
        TypeSwap(1, swap).apply(out + '/resources.ap_', out + '/R.txt')
    return out + '/R.txt'


def symbols(rtxt):
    ents = {}
    for line in open(rtxt):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
        if m:
            ents[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return ents


def write_r(outdir, package, ents, keys, final):
    by = {}
    for t, n in sorted(keys):
        by.setdefault(t, []).append(n)
    fin = 'final ' if final else ''
    lines = [f'/* written by build/resources.py from aapt\'s R.txt */\npackage {package};\n\npublic final class R {{']
    for t in sorted(by):
        lines.append(f'    public static final class {t} {{')
        for n in by[t]:
            kind, value = ents[(t, n)]
            lines.append(f'        public static {fin}{kind} {n} = {value};')
        lines.append('    }')
    d = os.path.join(outdir, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n}\n')


def app_r_uses():
    """package -> {(type, name)}: each R package that the code imports, or that a file of that package reads
    R from without an import, with the R fields those files name."""
    uses = {}
    for root in SOURCES:
        for f in glob.glob(root + '/**/*.*', recursive=True):
            if not f.endswith(('.kt', '.java')):
                continue
            s = open(f, encoding='utf-8', errors='replace').read()
            refs = set(re.findall(r'\bR\.(\w+)\.(\w+)', s))
            if not refs and not re.search(r'^\s*import\s+[\w.]+\.R(?:\.\w+)?\s+as\s', s, re.M):
                continue
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            own = m.group(1) if m else ''
            imported = re.findall(r'^\s*import\s+([\w.]+)\.R\b\s*;?\s*$', s, re.M)
            for p in (imported or [own]) if refs else []:
                uses.setdefault(p, set()).update(refs)
            for p, t, n in re.findall(r'\b((?:[a-z]\w*\.)+)R\.(\w+)\.(\w+)', s):
                uses.setdefault(p.rstrip('.'), set()).add((t, n))
            for p, t, alias in re.findall(r'^\s*import\s+([\w.]+)\.R(?:\.(\w+))?\s+as\s+(\w+)', s, re.M):
                for m in re.finditer(r'\b' + alias + ('' if t else r'\.(\w+)') + r'\.(\w+)', s):
                    uses.setdefault(p, set()).add((t, m.group(1)) if t else m.groups())
    return uses


def main(target, android_all):
    shutil.rmtree(os.path.join(target, 'res'), ignore_errors=True)
    aars = copy_aars(target)
    patch(os.path.join(target, 'res', 'aars'))
    ents = symbols(link(target, aars, fwext(target, android_all)))
    outdir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(outdir, ignore_errors=True)
    libraries = set()
    for package, res, rtxt in aars.values():
        if os.path.exists(rtxt):
            own = {(m.group(1), m.group(2)) for m in re.finditer(r'^int(?:\[\])? (\w+) (\w+) ', open(rtxt).read(), re.M)}
            keys = {k for k in own if k in ents}
            if keys:
                write_r(outdir, package, ents, keys, False)
                libraries.add(package)
    for package, refs in app_r_uses().items():
        if package not in libraries and package not in ('', 'android'):
            for n in [n for t, n in refs if t == 'navigation' and ('transition', n) in ents]:
                ents[('navigation', n)] = ents[('transition', n)]
            write_r(outdir, package, ents, {k for k in refs if k in ents}, True)
    tools = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    open(os.path.join(tools, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
        f'android_resource_apk={os.path.abspath(os.path.join(target, "res", "resources.ap_"))}\n'
        f'android_custom_package={APP_PACKAGE}\n')
    print(f'resources: {len(ents)} symbols linked; R for {len(libraries)} library packages')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
