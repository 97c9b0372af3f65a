# Maps the old support-library names in an AAR's classes.jar to their AndroidX classes, as Gradle's jetifier does for
# libraries built before AndroidX (the served SmartRefreshLayout 2.x): rewrites the class files' constant pools in place.
import struct, sys, zipfile

NAMES = [("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
         ("android/support/v4/view/", "androidx/core/view/"),
         ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
         ("android/support/v4/content/", "androidx/core/content/"),
         ("android/support/v4/app/", "androidx/fragment/app/"),
         ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
         ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
         ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
         ("android/support/annotation/", "androidx/annotation/")]
MAP = [(a.encode(), b.encode()) for a, b in NAMES] + [(a.replace("/", ".").encode(), b.replace("/", ".").encode()) for a, b in NAMES]
SIZE = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    out, i, k = bytearray(data[:10]), 10, 1
    count = struct.unpack(">H", data[8:10])[0]
    while k < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + length
        else:
            out += data[i:i + SIZE[tag]]
            i += SIZE[tag]
            k += tag in (5, 6)
        k += 1
    return bytes(out + data[i:])


jar = sys.argv[1]
with zipfile.ZipFile(jar) as z:
    entries = [(e, z.read(e)) for e in z.infolist()]
if any(b"android/support/" in d for e, d in entries if e.filename.endswith(".class")):
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for e, d in entries:
            z.writestr(e, jetify(d) if e.filename.endswith(".class") and b"android/support/" in d else d)
