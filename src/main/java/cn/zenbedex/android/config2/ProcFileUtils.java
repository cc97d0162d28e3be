package cn.zenbedex.android.config2;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.zenbedex.android.config.util.IoUtils;

/**
 * Utilities for reading, writing and copying files.
 */
public final class ProcFileUtils {

    private static final List processMapsCache = new CopyOnWriteArrayList();

    public static String readFileHead(File file) {
        FileInputStream fis = null;
        try {
            if (!file.exists() || !file.canRead()) {
                return null;
            }
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead = fis.read(buffer);
            fis.close();

            if (bytesRead != -1) {
                return new String(buffer, 0, bytesRead, decryptString("", 81));
            }
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    public static void clearProcessCache() {
        if (processMapsCache != null) processMapsCache.clear();
    }

    public static String readFileText(String filePath) {
        File file = new File(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = null;

        if (!file.exists() || !file.canRead()) {
            return null;
        }

        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }

            byte[] result = bos.toByteArray();
            if (result != null && result.length != 0) {
                return new String(result, decryptString("", 15)).replaceAll(decryptString("", 72), "").replaceAll(decryptString("", 116), "");
            }
            return "";
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            try {
                bos.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static byte[] readFileBytes(String filePath) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = null;

        try {

            fis = new FileInputStream(filePath);
            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }

        } catch (Exception e) {
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(bos);

        }
        return bos.toByteArray();
    }


    private static String decryptString(String str, int key){
        try{
            int len = str.length()/2;
            char[] chars = str.toCharArray();
            byte[] buffer = new byte[len];
            for (int i = 0 ; i < len ; i++){
                buffer[i] = (byte) ("".indexOf(chars[2*i]) << 4 | "".indexOf(chars[2*i+1]));
            }

            byte beforeBit = buffer[0];
            key = key ^ 0x24;
            beforeBit = (byte) (beforeBit ^ 0x68);
            buffer[0] = beforeBit;
            for (int i = 1 ; i < len ; i++){
                beforeBit = (byte) (beforeBit ^ buffer[i] ^ key);
                buffer[i] = beforeBit;
            }
            return new String(buffer, "");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static synchronized List readProcessMaps() {
        if (!processMapsCache.isEmpty()) return processMapsCache;
        BufferedReader bufferedReader = null;
        try {
            final String format = String.format(Locale.US, decryptString("", 53), android.os.Process.myPid());

            bufferedReader = new BufferedReader(new FileReader(format));
            int maxRead = 10240;
            int read = 0;
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null || (read >= maxRead)) {
                    break;
                }
                processMapsCache.add(line);
                read++;
            }
        } catch (Throwable ignored) {

        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return processMapsCache;
    }

    public static Map<String, String> collectMatchingLines(String filePath, List<String> targets, String separator) {
        Map resultMap = new HashMap();

        if (filePath == null || !new File(filePath).exists()) {
            return resultMap;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), decryptString("", 69)));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!StringUtils2.isBlank(separator)) {
                    List parts = StringUtils2.split(line, separator);
                    if (!parts.isEmpty()) {
                        String key = ((String) parts.get(0)).trim();
                        if (key.length() != 0 && targets.contains(key) && parts.size() > 1) {
                            resultMap.put(key, ((String) parts.get(1)).trim());
                        }
                    }
                } else {
                    for (String target : targets) {
                        if (line.contains(target)) {
                            resultMap.put(target, line);
                        }
                    }
                }
            }
            // EOF

        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return resultMap;
    }

    public static boolean copyFile(File sourceFile, File destFile) {
        String sourcePath = sourceFile.getAbsolutePath();
        String destPath = destFile.getAbsolutePath();
        return copyFileStreams(sourcePath, destPath);
    }

    public static boolean moveFile(File sourceFile, File destFile) {
        if (sourceFile.renameTo(destFile)) {
            return true;
        }
        if (!copyFile(sourceFile, destFile)) {
            return false;
        }
        sourceFile.delete();
        return true;
    }

    public static boolean writeTextFile(File file, String content) {
        FileOutputStream fos = null;

        try {
            File parent = new File(file.toString());
            if (!parent.exists()) {
                parent.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            fos = new FileOutputStream(file);
            if (content == null) {
                return false;
            }

            fos.write(content.getBytes(decryptString("", 25)));
            //noinspection all
            if (PermissionUtils2.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
                if (!file.setReadable(true, false)) {
                    Os.chmod(file.getAbsolutePath(), OsConstants.S_IRUSR | OsConstants.S_IRGRP | OsConstants.S_IROTH);
                }
            } else {
                file.getClass().getMethod(decryptString("", 69), boolean.class, boolean.class).invoke(file, true, false);
            }
            return true;
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    private static boolean copyFileStreams(String sourcePath, String destPath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(sourcePath);
            fos = new FileOutputStream(destPath);
            byte[] buffer = new byte[1024];
            int byteRead;

            while ((byteRead = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, byteRead);
            }

            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
    }

}
