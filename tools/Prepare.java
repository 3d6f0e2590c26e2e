// Build tool run by the pom (exec-maven-plugin, JDK single-file launcher) before compiling:
// 1. copies src/main/java minus the files listed in excluded-sources.txt to <build>/src-app;
// 2. unpacks the AARs that maven-dependency-plugin copied (classes into <build>/classes, test AARs into
//    <build>/test-classes, resources into <build>/aar-res rewritten into forms that aapt v1 reads; the few
//    support-library names in non-AndroidX classes pointed at AndroidX);
// 3. links the manifest and resources with Debian's aapt into R.java, R.txt and the resource apk;
// 4. writes R for every package whose R the code uses and for every AAR's own package.
// Arguments: <project dir> <build dir> [extra exclusion list] [extra inclusion list]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: main sets project and build once before any step runs, rewrite fills macros
 * while AARs are unpacked, and inlineMacros reads macros while linking, so the steps only work in
 * the order main calls them.
 */
public class Prepare {
    /**
     * Given to aapt as the -I include so that android: attributes, styles and framework resource
     * references in app and AAR XML resolve during linking.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path project, build;

    /**
     * args[0] and args[1] must be present; the third and fourth are optional, and a blank value
     * counts as absent, so an empty argument can fill the third slot when only an inclusion list
     * is wanted.
     */
    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        List<PathMatcher> excluded = matchers(project.resolve("excluded-sources.txt"));
        List<PathMatcher> extraExcluded = args.length > 2 && !args[2].isBlank() ? matchers(Paths.get(args[2])) : List.of();
        List<PathMatcher> included = args.length > 3 && !args[3].isBlank() ? matchers(Paths.get(args[3])) : List.of();
        copySources(excluded, extraExcluded, included);
        List<Aar> aars = unpackAars();
        link(aars);
    }

    static List<PathMatcher> matchers(Path list) throws IOException {
        List<PathMatcher> out = new ArrayList<>();
        if (!Files.exists(list)) return out;
        for (String line : Files.readAllLines(list)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        return out;
    }

    static boolean matches(List<PathMatcher> ms, Path rel) {
        for (PathMatcher m : ms) if (m.matches(rel)) return true;
        return false;
    }

    // Copies the compiled part of the tree; paths in the lists are relative to the project (src/main/java/...).
    // A developer's extra exclusions win over the extra inclusions, which win over the project's list.
    static void copySources(List<PathMatcher> excluded, List<PathMatcher> extraExcluded, List<PathMatcher> included) throws IOException {
        Path src = project.resolve("src/main/java"), dst = build.resolve("src-app");
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = project.relativize(f);
                if (matches(extraExcluded, rel) || (matches(excluded, rel) && !matches(included, rel))) continue;
                // The destination mirrors the tree below src/main/java, e.g.
                // src/main/java/app/A.kt becomes <build>/src-app/app/A.kt.
                Path to = dst.resolve(src.relativize(f));
                wanted.add(to);
                // Because the copy keeps the source's modification time, equal time and size mean
                // the copy is current, and leaving it untouched keeps its timestamp unchanged.
                if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(f))
                        && Files.size(to) == Files.size(f)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Any file in src-app that this run did not select is deleted, so a source that was
        // removed or newly excluded stops being compiled; emptied folders are left in place.
        if (Files.exists(dst)) try (Stream<Path> files = Files.walk(dst)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!wanted.contains(f)) Files.delete(f);
        }
    }

    /**
     * pkg stays null when the AAR has no manifest or no package attribute; res and rTxt stay null
     * when it has no res folder or R.txt, and link skips the matching steps for that AAR.
     */
    static class Aar {
        String name, pkg;
        Path res, rTxt;
    }

    /**
     * Walks build/aars at any depth and handles the .aar files in sorted path order, which is also
     * the order their res folders are later given to aapt. Test AARs are unpacked for their
     * classes but left out of the result, so they add no resources or R classes.
     */
    static List<Aar> unpackAars() throws IOException {
        List<Aar> result = new ArrayList<>();
        Path dir = build.resolve("aars");
        if (!Files.exists(dir)) return result;
        List<Path> all;
        try (Stream<Path> s = Files.walk(dir)) {
            all = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aarFile : all) {
            // Only the immediate parent folder counts: aars/test/x.aar and aars/main/test/x.aar
            // are test AARs, aars/test/sub/x.aar is not.
            boolean test = aarFile.getParent().getFileName().toString().equals("test");
            Path classes = build.resolve(test ? "test-classes" : "classes");
            String name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = build.resolve("aar-res").resolve(name);
            Path stamp = out.resolve(".stamp-v2");
            Aar aar = new Aar();
            aar.name = name;
            // The unpack is skipped only when the stamp is at least as new as the AAR and the
            // classes folder still holds this AAR's marker, so deleting the classes folder forces
            // every AAR to unpack again even though aar-res survives.
            boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aarFile)) >= 0
                    && Files.exists(classes.resolve(".aar-" + name));
            try (ZipFile zip = new ZipFile(aarFile.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // The manifest is read on every run, fresh or not, because pkg is not stored on
                // disk and link needs it.
                if (manifest != null) {
                    String text = new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8);
                    // Takes the first package attribute found in the manifest text.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    if (m.find()) aar.pkg = m.group(1);
                }
                if (!fresh) {
                    // Clearing the old folder first means resources dropped from a newer copy of
                    // the AAR do not linger.
                    deleteTree(out);
                    Files.createDirectories(out);
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // classes.jar and any jar under libs/ are merged into one shared classes
                        // folder; their class files get the support-to-AndroidX rewrite unless the
                        // AAR file name starts with androidx.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unpackJar(zip.getInputStream(e), classes, !name.startsWith("androidx."));
                        } else if (n.startsWith("res/") || n.equals("R.txt")) {
                            Path to = out.resolve(n);
                            Files.createDirectories(to.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            // Only XML under res/ goes through rewrite; images, other binary
                            // resources and R.txt are written byte for byte.
                            if (n.startsWith("res/") && n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                            Files.write(to, data);
                        }
                    }
                    Files.createDirectories(classes);
                    // The marker and stamp are written only after every entry has been extracted,
                    // so an unpack that fails midway leaves no stamp and is redone on the next
                    // run.
                    Files.write(classes.resolve(".aar-" + name), new byte[0]);
                    Files.write(stamp, new byte[0]);
                }
            }
            if (test) continue;
            // res and rTxt are set from what is on disk, so a fresh AAR that was not unpacked in
            // this run still reports them.
            if (Files.isDirectory(out.resolve("res"))) aar.res = out.resolve("res");
            if (Files.exists(out.resolve("R.txt"))) aar.rTxt = out.resolve("R.txt");
            result.add(aar);
        }
        return result;
    }

    /**
     * Skips folders, module-info.class, multi-release copies under META-INF/versions/ and other
     * META-INF files, but keeps .kotlin_module files, which the Kotlin compiler reads to find
     * top-level declarations, and META-INF/services/ entries for ServiceLoader. Files.write
     * replaces an existing file, so when two jars hold the same entry the one unpacked later wins,
     * following the sorted AAR order.
     */
    static void unpackJar(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            byte[] data = zin.readAllBytes();
            Files.write(to, jetify && n.endsWith(".class") ? jetify(data) : data);
        }
    }

    // Some served AARs (SmartRefreshLayout 2.x, ARouter) still name the support library, as jetifier would rewrite in
    // an Android build: the class names in their constant pools are pointed at AndroidX.
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * Rewrites only the CONSTANT_Utf8 entries of a class file's constant pool and copies
     * everything after the pool unchanged; that stays valid because fields, methods and attributes
     * refer to the pool by index, not by byte offset, so longer or shorter strings move nothing
     * they point to.
     */
    static byte[] jetify(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, then minor and major version, copied as two four-byte ints.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count - 1; slot 0 is not stored in the file.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = in.readUTF(), t = s;
                    // Each rule is applied in table order to the whole string, so the ViewPager
                    // rule precedes the broader android/support/v4/view/ rule:
                    // Landroid/support/v4/view/ViewPager; becomes
                    // Landroidx/viewpager/widget/ViewPager; while
                    // Landroid/support/v4/view/ViewCompat; becomes
                    // Landroidx/core/view/ViewCompat;. Matching is by substring, so the Fragment
                    // rule also renames FragmentActivity and Fragment$SavedState.
                    if (s.contains("android/support/"))
                        for (String[] m : SUPPORT_TO_ANDROIDX) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    // writeUTF writes a two-byte length followed by modified UTF-8, the same
                    // layout the class file uses, so the entry's length follows the new text.
                    out.writeUTF(t);
                    break;
                // Integer, Float, field and method references, NameAndType, Dynamic and
                // InvokeDynamic: four bytes each, copied as they are.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // Long and Double take eight bytes and two pool slots, so the index skips one;
                // without the skip the loop would read one entry too many.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                // Class, String, MethodType, Module and Package hold a single two-byte index.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // MethodHandle holds a one-byte reference kind and a two-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // An unknown tag has no known length, so parsing cannot go on; the exception
                // leaves unpackJar and stops the whole run.
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // When no string changed, the original array is returned and the partly written copy is
        // discarded.
        if (!changed) return data;
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /**
     * Deletes a file or a folder tree; reverse path order lists children before their parents, so
     * each folder is empty when its turn comes, and a missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    // aapt v1 reads neither the aapt2-only forms of newer AARs nor framework attributes past API 29 (android:lStar).
    static final Map<String, String> macros = new HashMap<>();

    /**
     * Files under res/values* get the values-file rewrites; all other XML gets the reference
     * rewrites. The patterns match exact text: <id name="a"/> becomes <item type="id" name="a"/>,
     * but an id element with another attribute before name is left as it is.
     */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Redeclared android: attributes lose their format, whether format comes before or
            // after name: <attr format="color" name="android:textColor"/> becomes <attr
            // name="android:textColor"/>.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen> becomes
            // <item type="dimen" format="fraction" name="w">50%</item>; values without a percent
            // sign are kept as they are.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
            xml = xml.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // lStar: a styleable entry becomes an app-local attr of the same field name; style items are dropped.
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            xml = xml.replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
        } else {
            // Any quoted value starting with @id/, such as android:layout_below="@id/title",
            // becomes @+id/title, which declares the id during linking when no values file does.
            xml = xml.replace("\"@id/", "\"@+id/");
            // The attribute is removed together with the whitespace before it.
            xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        }
        return xml;
    }

    static void inlineMacros(Path res) throws IOException {
        if (macros.isEmpty() || res == null) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(f), orig = xml;
                for (Map.Entry<String, String> e : macros.entrySet())
                    xml = xml.replaceAll("@macro/" + Pattern.quote(e.getKey()) + "(?=[\"<\\s])", Matcher.quoteReplacement(e.getValue()));
                if (!xml.equals(orig)) Files.writeString(f, xml);
            }
        }
    }

    /**
     * Runs after every AAR is unpacked: inlines macros, recreates generated-sources/r from empty,
     * links with aapt, then builds the extra R classes from the app's generated R.java and the
     * R.txt that aapt writes into the build folder.
     */
    static void link(List<Aar> aars) throws Exception {
        for (Aar a : aars) inlineMacros(a.res);
        Path gen = build.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path assets = project.resolve("src/main/assets");
        Path apk = build.resolve("resources.ap_");
        // -m puts R.java under package folders in -J; --auto-add-overlay lets later -S folders add
        // resources rather than only override them; --max-res-version 29 makes aapt skip resource
        // folders qualified above API 29. With several -S folders aapt gives precedence to the
        // leftmost, so the app's own res overrides every AAR, and among AARs the one earlier in
        // sorted order wins.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--max-res-version", "29", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", build.toString()));
        if (Files.isDirectory(project.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(project.resolve("src/main/res").toString()); }
        for (Aar a : aars) if (a.res != null) { cmd.add("-S"); cmd.add(a.res.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Merging stderr into stdout and reading it to the end before waitFor keeps aapt from
        // blocking on a full output pipe; the output is shown only when aapt fails.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
        // Only the app's own manifest is copied to the build folder; AAR manifests are read for
        // their package but not merged.
        Files.copy(manifest, build.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        Files.createDirectories(build.resolve("merged-assets"));

        String appPkg = attr(Files.readString(manifest), "package");
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String rSource = Files.readString(appR);
        // The given binding classes name view ids R.ViewIds.x and R.ResourceIds.x where a normal build has R.id.x.
        Matcher ids = Pattern.compile("(?s)    public static final class id \\{.*?\n    }\n").matcher(rSource);
        if (ids.find()) {
            String idClass = ids.group();
            // The last closing brace is R's own, so ViewIds and ResourceIds are inserted beside id
            // with the same fields: R.id.title, R.ViewIds.title and R.ResourceIds.title share one
            // value.
            int end = rSource.lastIndexOf('}');
            rSource = rSource.substring(0, end) + idClass.replace("class id {", "class ViewIds {")
                    + idClass.replace("class id {", "class ResourceIds {") + rSource.substring(end);
            // The app's R is rewritten only when an id class exists; otherwise aapt's file stays
            // as written and rSource is used unchanged below.
            writeR(gen, appPkg, rSource);
        }
        // R classes of the packages whose R the code imports or uses unqualified.
        Set<String> aarPkgs = aars.stream().map(a -> a.pkg).filter(Objects::nonNull).collect(Collectors.toSet());
        // Each such package gets a full copy of the app R with only its package line changed, so
        // R.layout.main there has the app's value; the app package is skipped because it has its
        // own R, and AAR packages because they get the narrower R built below.
        for (String pkg : rUsers("R")) {
            if (pkg.equals(appPkg) || aarPkgs.contains(pkg)) continue;
            writeR(gen, pkg, rSource.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
        }
        // ButterKnife's R2: the same ids, for the packages whose code names R2.
        for (String pkg : rUsers("R2")) writeR(gen, pkg, "R2", rSource.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";")
                .replaceFirst("public final class R ", "public final class R2 "));
        // Each AAR's own R: its symbols, valued from the final R.txt.
        Map<String, String> values = new HashMap<>();
        // Index of the final symbols: a line such as int id title 0x7f080001 is stored under the
        // key id title. The split limit of four keeps an int[] value such as { 0x7f010000,
        // 0x7f010001 } whole in the last part; shorter lines are skipped.
        for (String line : Files.readAllLines(build.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], line);
        }
        for (Aar a : aars) {
            // AARs with no package, no R.txt, or the app's own package are skipped; the last are
            // covered by the app's complete R.
            if (a.pkg == null || a.rTxt == null || a.pkg.equals(appPkg)) continue;
            // A sorted map keeps the nested classes in name order, so the generated file comes out
            // the same on each run.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(a.rTxt)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                // Only those of the AAR's symbols that aapt also produced are written, each with
                // its final value from the app link rather than the value in the AAR's R.txt, so
                // ids agree across every R.
                String fin = values.get(parts[1] + " " + parts[2]);
                if (fin == null) continue;
                String[] f = fin.split(" ", 4);
                String value = f[3];
                // int[] values are brace lists, so new int[] { ... } is valid Java; every other
                // entry becomes an int constant.
                String decl = f[0].equals("int[]") ? "public static final int[] " + f[2] + " = new int[] " + value + ";"
                        : "public static final int " + f[2] + " = " + value + ";";
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            StringBuilder sb = new StringBuilder("package " + a.pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet())
                sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            writeR(gen, a.pkg, sb.append("}\n").toString());
        }
    }

    static void writeR(Path gen, String pkg, String source) throws IOException {
        writeR(gen, pkg, "R", source);
    }

    /**
     * Writes <gen>/<package folders>/<name>.java, creating folders and replacing any earlier file:
     * package com.a.b with name R2 gives com/a/b/R2.java.
     */
    static void writeR(Path gen, String pkg, String name, String source) throws IOException {
        Path f = gen.resolve(pkg.replace('.', '/')).resolve(name + ".java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, source);
    }

    /**
     * Returns the value of the first name="..." anywhere in the text, with the name used as a
     * regex as given; no match throws, which stops link after aapt has already run.
     */
    static String attr(String xml, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no " + name);
        return m.group(1);
    }

    // Packages named by "import x.y.R" (or R2) anywhere in the sources, and the packages of files that use it unqualified.
    static Set<String> rUsers(String r) throws IOException {
        Set<String> out = new TreeSet<>();
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\." + r + ";?\\s*$", Pattern.MULTILINE);
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        Pattern use = Pattern.compile("(?<![\\w.])" + r + "\\.(ViewIds|ResourceIds|layout|id|string|color|drawable|mipmap|dimen|style|array|anim|raw|attr|styleable|integer|bool|xml|font|menu|animator)\\.");
        for (Path root : List.of(project.resolve("src/main/java"), project.resolve("stubs"))) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList())) {
                    String text = Files.readString(f);
                    Matcher m = imp.matcher(text);
                    boolean imported = false;
                    while (m.find()) { out.add(m.group(1)); imported = true; }
                    // A file that imports R adds only the imported package, since its unqualified
                    // references resolve to that import.
                    if (!imported && use.matcher(text).find()) {
                        Matcher p = pkg.matcher(text);
                        if (p.find()) out.add(p.group(1));
                    }
                }
            }
        }
        return out;
    }
}
