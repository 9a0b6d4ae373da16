/*
 * Patches compiled classes so that objects built by library code become instances of the stub
 * types that project code casts them to. main parses the rule file and, for each REAL class named
 * by a super or iface rule, runs checkClashes and then patchReal, which writes the rewritten class
 * into root. It then walks every class file under root, including those just written, and
 * rewriteFields turns matching field reads and writes, static reads, casts and interface calls
 * into uses of the real types. All helpers share read's cache of ClassReaders, and patchReal
 * evicts its entry so that later lookups see the new superclass. A failed check throws and stops
 * the run, but classes already patched stay written.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step (process-classes): makes library-made objects instances of the stub types the code casts
 * them to. Usage: java -cp asm.jar:CLASSPATH BridgePatcher.java target/classes bridge.txt stubs
 * A library class found only on the class path (a jar) is written patched into the classes directory,
 * which comes first at run time. The mapping file (one rule a line, # comments, applied in order):
 *   super REAL STUB        REAL's superclass becomes STUB (STUB descends from REAL's old superclass)
 *   iface REAL STUB        REAL also implements the interface STUB
 *   get|put STUB NAME DESC OP OWNER MNAME MDESC [i2l]
 *                          a GETFIELD/PUTFIELD of STUB.NAME (or of a subclass) in any other class
 *                          becomes a call (invokeinterface/invokevirtual) of the real member; with OP
 *                          invokestatic, a GETSTATIC of STUB.NAME becomes a call of the static OWNER.MNAME
 *   cast STUB REAL         in classes not compiled from stubs/ (the first commit's), a CHECKCAST to STUB becomes
 *                          one to REAL, and an INVOKEINTERFACE of STUB.M (M a member of REAL) one of REAL.M: for
 *                          a stub interface that only renames REAL, when objects made where the bridge cannot
 *                          reach (kotlin.* under Robolectric) are handed to code that casts them to STUB
 */
public class BridgePatcher {
    /**
     * Classes directory: searched before the class path by read, and the place where patched
     * library classes are written. main sets it before any read.
     */
    static Path root;
    /**
     * Source directory of the stubs; isStub and visitSource look for .java or .kt files under it.
     */
    static Path stubs;
    /**
     * Maps an internal name to its reader. A null is cached for a name found nowhere, and
     * containsKey lets that null count as a hit.
     */
    static final Map<String, ClassReader> cache = new HashMap<>();

    public static void main(String[] args) throws IOException {
        // Argument order is classes directory, mapping file, stubs directory.
        root = Path.of(args[0]);
        stubs = Path.of(args[2]);
        List<String[]> rules = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            // Drops everything from the first '#' onward, so a rule line may end in a comment.
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) {
                // Tokens are split on runs of whitespace. The arity of a rule is not checked here,
                // so a short get or put rule fails only when rewriteFields indexes its fields.
                rules.add(line.split("\\s+"));
            }
        }
        Map<String, String> supers = new HashMap<>();
        Map<String, Set<String>> ifaces = new HashMap<>();
        Set<String> reals = new LinkedHashSet<>();
        List<String[]> fields = new ArrayList<>();
        for (String[] r : rules) {
            switch (r[0]) {
                // A second super rule for the same REAL replaces the first, while reals keeps the
                // class's first position.
                case "super": supers.put(r[1], r[2]); reals.add(r[1]); break;
                case "iface": ifaces.computeIfAbsent(r[1], k -> new LinkedHashSet<>()).add(r[2]); reals.add(r[1]); break;
                // Cast rules share this list with get and put; rewriteFields tells them apart by
                // the first token.
                case "get": case "put": case "cast": fields.add(r); break;
                default: throw new IllegalArgumentException("bad rule: " + String.join(" ", r));
            }
        }
        int patched = 0;
        // in file order: a stub given a new superclass comes before the classes that get it as theirs
        for (String real : reals) {
            if (read(real) == null) {
                throw new IllegalStateException("no class " + real + " in " + root + " nor on the class path");
            }
            // The checks run before any bytes of this class are written, so a rejected class is
            // left as it was.
            checkClashes(real, supers.get(real), ifaces.getOrDefault(real, Set.of()));
            patchReal(real, supers.get(real), ifaces.getOrDefault(real, Set.of()));
            patched++;
        }
        int[] sites = new int[1];
        try (Stream<Path> all = Files.walk(root)) {
            // The stream is iterated through a method-reference Iterable rather than forEach, so
            // the IOException thrown by rewriteFields can leave the loop body.
            for (Path p : (Iterable<Path>) all.filter(f -> f.toString().endsWith(".class"))::iterator) {
                sites[0] += rewriteFields(p, fields);
            }
        }
        System.out.println("[bridge] " + patched + " library classes patched, " + sites[0] + " stub field accesses and casts rewritten");
    }

    /** A class written in stubs/ (not a library class). */
    static boolean isStub(String name) {
        // Cuts the name at the first '$', so a nested class such as p/A$B maps to stubs/p/A.java
        // or stubs/p/A.kt.
        String file = name.replaceAll("\\$.*", "");
        return Files.exists(stubs.resolve(file + ".java")) || Files.exists(stubs.resolve(file + ".kt"));
    }

    static ClassReader read(String name) throws IOException {
        if (cache.containsKey(name)) {
            return cache.get(name);
        }
        ClassReader cr = null;
        // Classes under root come first, so a class that patchReal has already written shadows the
        // jar copy.
        Path p = root.resolve(name + ".class");
        if (Files.exists(p)) {
            cr = new ClassReader(Files.readAllBytes(p));
        } else {
            try (InputStream in = ClassLoader.getSystemResourceAsStream(name + ".class")) {
                if (in != null) {
                    cr = new ClassReader(in);
                }
            }
        }
        cache.put(name, cr);
        return cr;
    }

    /** The class and all its supertypes (those that can be read). */
    static Set<String> hierarchy(String name, Set<String> out) throws IOException {
        ClassReader cr = read(name);
        // The add guard makes each type visit once even where interfaces repeat. An unreadable
        // type is left out, and so are its supertypes.
        if (cr == null || !out.add(name)) {
            return out;
        }
        if (cr.getSuperName() != null) {
            hierarchy(cr.getSuperName(), out);
        }
        for (String i : cr.getInterfaces()) {
            hierarchy(i, out);
        }
        return out;
    }

    /** Instance methods (name+desc) declared by a class; all = with private/synthetic ones too. */
    static Set<String> methods(String name, boolean all) throws IOException {
        Set<String> out = new HashSet<>();
        ClassReader cr = read(name);
        if (cr == null) {
            return out;
        }
        cr.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String n, String d, String s, String[] e) {
                // Static methods, constructors and <clinit> are always skipped. With all false,
                // private, synthetic and abstract methods are dropped as well, leaving only
                // inherited concrete bodies such as "toString()Ljava/lang/String;".
                boolean skip = (access & Opcodes.ACC_STATIC) != 0 || n.startsWith("<")
                        || (!all && (access & (Opcodes.ACC_PRIVATE | Opcodes.ACC_SYNTHETIC | Opcodes.ACC_ABSTRACT)) != 0);
                if (!skip) {
                    out.add(n + d);
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return out;
    }

    /** A stub's own members (not those of the real types the class already has) must not meet the class's own. */
    static void checkClashes(String real, String stub, Set<String> stubIfaces) throws IOException {
        ClassReader cr = read(real);
        Set<String> known = new HashSet<>();
        // realTypes begins at REAL's superclass, so REAL itself is not in it, and known gathers
        // every instance member of REAL's current supertypes.
        Set<String> realTypes = hierarchy(cr.getSuperName(), new HashSet<>());
        for (String i : cr.getInterfaces()) {
            hierarchy(i, realTypes);
        }
        for (String t : realTypes) {
            known.addAll(methods(t, true));
        }
        Set<String> stubTypes = new HashSet<>();
        if (stub != null) {
            hierarchy(stub, stubTypes);
        }
        for (String i : stubIfaces) {
            hierarchy(i, stubTypes);
        }
        // Types that REAL already inherits, such as the old superclass that the stub descends
        // from, are removed so that their members are not counted as the stub's.
        stubTypes.removeAll(realTypes);
        Set<String> own = new HashSet<>();
        for (String t : stubTypes) {
            own.addAll(methods(t, false));
        }
        // real members seen with a narrower return type (covariant overrides) are not the stub's own
        own.removeIf(m -> known.contains(m) || known.stream().anyMatch(k -> k.startsWith(m.substring(0, m.indexOf(')') + 1))));
        Set<String> unimplemented = new HashSet<>();
        for (String t : stubTypes) {
            if (!isStub(t)) {
                continue;
            }
            read(t).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String n, String d, String s, String[] e) {
                    // A stub's abstract method is satisfied only by an exact name and descriptor
                    // that already exists on REAL's current supertypes.
                    if ((access & Opcodes.ACC_ABSTRACT) != 0 && !known.contains(n + d)) {
                        unimplemented.add(n + d);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        }
        if (!unimplemented.isEmpty()) {
            throw new IllegalStateException(real + " would not implement the stubs' abstract " + unimplemented);
        }
        Set<String> declared = new HashSet<>();
        for (String t : hierarchy(real, new HashSet<>())) {
            // && binds tighter than ||, so REAL itself is always included, together with any type
            // in its hierarchy that is neither a new stub type nor an old supertype.
            if (!stubTypes.contains(t) && !realTypes.contains(t) || t.equals(real)) {
                declared.addAll(methods(t, true));
            }
        }
        // What remains are stub bodies that REAL or its other types already declare under the same
        // name and descriptor.
        declared.retainAll(own);
        if (!declared.isEmpty()) {
            throw new IllegalStateException(real + " already has stub members " + declared);
        }
        // The inherited-body check runs only for a super rule, and only on the new types whose
        // source is in stubs/.
        if (stub != null) {
            Set<String> fromStubs = new HashSet<>(stubTypes);
            fromStubs.removeIf(t -> !isStub(t));
            checkInherited(real, fromStubs);
        }
    }

    /**
     * Stub class bodies that the real class does not override run on real objects, whose stub fields
     * (delegates) are not set: those bodies must not use the stub's instance fields.
     */
    static void checkInherited(String real, Set<String> stubTypes) throws IOException {
        // Stub bodies that REAL declares itself never run on a REAL object, so those methods are
        // exempt.
        Set<String> realOwn = methods(real, true);
        Set<String> stubFields = new HashSet<>();
        for (String t : stubTypes) {
            read(t).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public org.objectweb.asm.FieldVisitor visitField(int access, String n, String d, String s, Object v) {
                    if ((access & Opcodes.ACC_STATIC) == 0) {
                        // Instance field names are pooled by name across all the stub types.
                        stubFields.add(n);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        }
        List<String> bad = new ArrayList<>();
        for (String t : stubTypes) {
            read(t).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String n, String d, String s, String[] e) {
                    // Static, abstract and constructor bodies are not checked, nor methods that
                    // REAL overrides.
                    if ((access & (Opcodes.ACC_STATIC | Opcodes.ACC_ABSTRACT)) != 0 || n.startsWith("<") || realOwn.contains(n + d)) {
                        return null;
                    }
                    return new MethodVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitFieldInsn(int op, String owner, String fn, String fd) {
                            // Only instance access to a stub type's own field counts, so static
                            // fields may still be used.
                            if ((op == Opcodes.GETFIELD || op == Opcodes.PUTFIELD) && stubTypes.contains(owner) && stubFields.contains(fn)) {
                                bad.add(t + "." + n + d + " uses " + fn);
                            }
                        }
                    };
                }
            }, 0);
        }
        if (!bad.isEmpty()) {
            throw new IllegalStateException(real + " would run stub bodies that use stub fields: " + bad);
        }
    }

    static void patchReal(String real, String stub, Set<String> stubIfaces) throws IOException {
        ClassReader cr = read(real);
        String oldSuper = cr.getSuperName();
        if (stub != null && !stub.equals(oldSuper)) {
            // The new superclass must keep REAL's old one among its ancestors. For example, with
            // REAL extends A and a rule "super REAL S", S extends A passes and S extends Object
            // throws.
            if (!hierarchy(stub, new HashSet<>()).contains(oldSuper)) {
                throw new IllegalStateException(stub + " does not descend from " + oldSuper + ", the superclass of " + real);
            }
        }
        // No COMPUTE_MAXS or COMPUTE_FRAMES flags are set, so each rewrite in this class and in
        // rewriteFields must keep the existing stack sizes and frames valid.
        ClassWriter cw = new ClassWriter(cr, 0);
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                // The set keeps the declared order and drops a stub interface that REAL already
                // lists.
                Set<String> is = new LinkedHashSet<>(Arrays.asList(interfaces));
                is.addAll(stubIfaces);
                String sup = stub != null ? stub : superName;
                if (signature != null) {
                    // the generic signature names the same types (the new ones raw)
                    signature = withSuper(signature, stub) + stubIfaces.stream().filter(i -> !Arrays.asList(interfaces).contains(i))
                            .map(i -> "L" + i + ";").reduce("", String::concat);
                }
                super.visit(version, access, name, signature, sup, is.toArray(new String[0]));
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                // Constructors are rewritten only when the superclass actually changes.
                if (stub == null || stub.equals(oldSuper) || !name.equals("<init>")) {
                    return mv;
                }
                // The first oldSuper.<init> call not paired with a NEW oldSuper is the super() call.
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    int pending;
                    boolean done;

                    @Override
                    public void visitTypeInsn(int opcode, String type) {
                        if (opcode == Opcodes.NEW && type.equals(oldSuper)) {
                            // Each NEW of the old superclass is matched by the next INVOKESPECIAL
                            // of its <init>. For super(new A()), NEW A gives pending 1, the first
                            // A.<init> brings it back to 0, and the second becomes S.<init>.
                            pending++;
                        }
                        super.visitTypeInsn(opcode, type);
                    }

                    @Override
                    public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        if (!done && op == Opcodes.INVOKESPECIAL && owner.equals(oldSuper) && n.equals("<init>")) {
                            if (pending > 0) {
                                pending--;
                            } else {
                                // Only the first unpaired call is redirected. A constructor that
                                // delegates to this(...) has no such call and is left alone.
                                done = true;
                                owner = stub;
                            }
                        }
                        super.visitMethodInsn(op, owner, n, d, itf);
                    }
                };
            }
        }, 0);
        // A class taken from a jar may have no package directory under root yet.
        Files.createDirectories(root.resolve(real + ".class").getParent());
        Files.write(root.resolve(real + ".class"), cw.toByteArray());
        // Evicted so that later hierarchy and isOrExtends lookups read the patched superclass from
        // root.
        cache.remove(real);
    }

    /** A class signature with its superclass replaced (raw) by stub; unchanged when stub is null. */
    static String withSuper(String signature, String stub) {
        if (stub == null) {
            return signature;
        }
        int i = 0;
        int depth = 0;
        // Skips the formal type parameters by counting angle brackets until the one that opened
        // them is closed, which leaves depth at 0.
        if (signature.charAt(0) == '<') {
            do {
                char c = signature.charAt(i++);
                depth += c == '<' ? 1 : c == '>' ? -1 : 0;
            } while (depth > 0);
        }
        int start = i;
        for (; ; i++) {
            char c = signature.charAt(i);
            depth += c == '<' ? 1 : c == '>' ? -1 : 0;
            // A ';' inside type arguments sits at depth 1 or more, so the scan stops at the end of
            // the superclass signature. For example, "<T:Ljava/lang/Object;>Lp/Base<TT;>;Lp/I;"
            // with stub q/S becomes "<T:Ljava/lang/Object;>Lq/S;Lp/I;".
            if (c == ';' && depth == 0) {
                break;
            }
        }
        return signature.substring(0, start) + "L" + stub + ";" + signature.substring(i + 1);
    }

    static boolean isOrExtends(String owner, String stub) throws IOException {
        // Follows only the superclass chain, not interfaces, and an unreadable class ends the walk
        // with false.
        for (String c = owner; c != null; ) {
            if (c.equals(stub)) {
                return true;
            }
            ClassReader cr = read(c);
            c = cr == null ? null : cr.getSuperName();
        }
        return false;
    }

    /** The type or one of its supertypes declares the method (name+desc). */
    static boolean declares(String type, String method) throws IOException {
        for (String t : hierarchy(type, new HashSet<>())) {
            // Uses the all-members form, so an abstract interface method of the type counts as
            // declared.
            if (methods(t, true).contains(method)) {
                return true;
            }
        }
        return false;
    }

    static int rewriteFields(Path file, List<String[]> rules) throws IOException {
        ClassReader cr = new ClassReader(Files.readAllBytes(file));
        String self = cr.getClassName();
        int[] count = new int[1];
        ClassWriter cw = new ClassWriter(cr, 0);
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            // ASM visits the source attribute before any method, so this flag is already set when
            // the code is rewritten; a class without that attribute keeps false.
            boolean fromStubs;

            @Override
            public void visitSource(String source, String debug) {
                // For example, self "a/b/C" with source "C.kt" is looked up as stubs/a/b/C.kt.
                String pkg = self.contains("/") ? self.substring(0, self.lastIndexOf('/') + 1) : "";
                fromStubs = source != null && Files.exists(stubs.resolve(pkg + source));
                super.visitSource(source, debug);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, ex)) {
                    @Override
                    public void visitTypeInsn(int op, String type) {
                        if (op == Opcodes.CHECKCAST && !fromStubs && !isStub(self)) {
                            for (String[] r : rules) {
                                // The first cast rule for the type wins, and stub classes keep
                                // their own casts to the stub.
                                if (r[0].equals("cast") && r[1].equals(type)) {
                                    super.visitTypeInsn(op, r[2]);
                                    count[0]++;
                                    return;
                                }
                            }
                        }
                        super.visitTypeInsn(op, type);
                    }

                    @Override
                    public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        if (op == Opcodes.INVOKEINTERFACE && !fromStubs && !isStub(self)) {
                            for (String[] r : rules) {
                                try {
                                    // The call moves to REAL only when REAL or a supertype
                                    // declares the same name and descriptor, so a method that
                                    // exists only on the stub stays there. The opcode and itf flag
                                    // are kept as they were.
                                    if (r[0].equals("cast") && r[1].equals(owner) && declares(r[2], n + d)) {
                                        super.visitMethodInsn(op, r[2], n, d, itf);
                                        count[0]++;
                                        return;
                                    }
                                } catch (IOException e) {
                                    // Visitor methods cannot throw checked exceptions, so an
                                    // IOException reaches main wrapped.
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                        super.visitMethodInsn(op, owner, n, d, itf);
                    }

                    @Override
                    public void visitFieldInsn(int op, String owner, String n, String d) {
                        if (op == Opcodes.GETSTATIC) {
                            for (String[] r : rules) {
                                // A static read matches the exact owner, name and descriptor, with
                                // no subclass lookup, and becomes a call to the static OWNER.MNAME
                                // with descriptor MDESC.
                                if (r[0].equals("get") && r[4].equals("invokestatic") && r[1].equals(owner) && r[2].equals(n) && r[3].equals(d)) {
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, r[5], r[6], r[7], false);
                                    count[0]++;
                                    return;
                                }
                            }
                        }
                        if (op == Opcodes.GETFIELD || op == Opcodes.PUTFIELD) {
                            for (String[] r : rules) {
                                try {
                                    if (r[0].equals(op == Opcodes.GETFIELD ? "get" : "put") && r[2].equals(n) && r[3].equals(d)
                                            && !self.equals(r[1]) && isOrExtends(owner, r[1])) {
                                        // Any OP other than invokeinterface is emitted as
                                        // invokevirtual.
                                        boolean itf = r[4].equals("invokeinterface");
                                        super.visitMethodInsn(itf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL, r[5], r[6], r[7], itf);
                                        // Lets an accessor that returns int serve a long field,
                                        // for example a field of type J read through a getter with
                                        // descriptor ()I.
                                        if (r.length > 8 && r[8].equals("i2l")) {
                                            super.visitInsn(Opcodes.I2L);
                                        }
                                        count[0]++;
                                        return;
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                        super.visitFieldInsn(op, owner, n, d);
                    }
                };
            }
        }, 0);
        // Only files with at least one rewrite are written back; the others keep their bytes.
        if (count[0] > 0) {
            Files.write(file, cw.toByteArray());
        }
        return count[0];
    }
}
