/*
 * Lists the classes of one package from the JVM class path, in place of ARouter's dex scan. Each
 * class-path entry is either a folder, searched in the package's subfolder, or a jar, whose
 * entries are filtered by the package path. Names from all entries are merged into one set, so a
 * class found twice counts once.
 */
package start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.alibaba.android.arouter.utils.ClassUtils;

/**
 * ARouter.init finds its generated route tables by scanning the APK's dex files, which a JVM host
 * has not got: this lists the same classes from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(android.content.Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // listFiles gives null when this folder lacks the package, which then adds
                // nothing.
                File[] classes = new File(file, path).listFiles();
                if (classes != null) {
                    for (File cls : classes) {
                        if (cls.getName().endsWith(".class")) {
                            // Cuts the six characters of ".class" to get the simple name.
                            names.add(packageName + "." + cls.getName().substring(0, cls.getName().length() - 6));
                        }
                    }
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Only direct members count: com/a/b/X.class belongs to package com.a.b,
                        // but com/a/b/c/Y.class does not.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
