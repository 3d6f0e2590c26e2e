/*
 * Builds multipart/form-data bodies from text fields and files. Unless the caller already supplies
 * a "signature" field, it adds one: the MD5 hex of the non-null field values, sorted as strings
 * and concatenated. createMultipartBody covers forms with text only, and createUploadRequest wraps
 * the result in ProgressRequestBody for upload progress. A file entry may be a path string, a
 * File, or a list of paths sent under one part name.
 */
package app.network;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.util2.Md5Utils2;

import progress.ProgressRequestBody;

public class MultipartUtils {


    /**
     * 创建只含文本字段的 multipart 表单 body
     */
    public static RequestBody createMultipartBody(HashMap<String, String> fields) {
        return createMultipartBodyWithFiles(fields, null);
    }


    public static ProgressRequestBody createUploadRequest(HashMap<String, String> fields, HashMap<String, Object> files,
                                                          HttpManager.UploadListener uploadListener) {
        RequestBody requestBody = createMultipartBodyWithFiles(fields, files);
        return new ProgressRequestBody(requestBody, uploadListener);
    }

    /**
     * 创建混合文件 上传body
     */
    public static RequestBody createMultipartBodyWithFiles(HashMap<String, String> fields, HashMap<String, Object> files) {
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // A null or empty fields map produces no signature part at all.
        if (fields != null && !fields.isEmpty()) {
            List<String> signList = new ArrayList<>();
            boolean found = false;
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value != null) {
                    // The value enters the signature list before the apiSign test, so apiSign is
                    // signed but not sent. Null values are skipped entirely.
                    signList.add(value);
                    if (!"apiSign".equalsIgnoreCase(key)) {
                        builder.addFormDataPart(key, value);
                    }
                    // The "signature" match is case-sensitive, while the apiSign match ignores
                    // case.
                    if ("signature".equals(key)) {
                        found = true;
                    }
                }

            }
            if (!found) {
                builder.addFormDataPart("signature", computeSignature(signList));
            }
        }
        if (files != null && !files.isEmpty()) {
            for (Map.Entry<String, Object> entry : files.entrySet()) {
                final Object object = entry.getValue();
                if (object == null) {
                    // A null file value still adds a part with an empty name and an empty value.
                    builder.addFormDataPart("", "");
                    continue;
                }
                if (object instanceof String) {
                    final File file = new File((String) object);
                    final String filename = file.getName();
                    // The file is read only when the body is written, so a missing path fails at
                    // send time, not here.
                    final RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(filename)), file);
                    builder.addFormDataPart(entry.getKey(), filename, body);
                } else if (object instanceof File) {
                    final File file = (File) object;
                    final String filename = file.getName();
                    final RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(filename)), file);
                    builder.addFormDataPart(entry.getKey(), filename, body);
                } else if (object instanceof List) {
                    List<String> paths = (List<String>) object;
                    for (String path : paths) {
                        final File file = new File(path);
                        final String filename = file.getName();
                        final String fileName = safeFileName(filename);
                        final RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
                        builder.addFormDataPart(entry.getKey(), fileName, body);
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * 签名
     */
    public static String computeSignature(List<String> parameters) {
        // Sorts the caller's list in place by String order, so keys never affect the result. For
        // example, values "2" and "10" sort to "10","2", and the hash input is "102".
        if (!parameters.isEmpty()) {
            Collections.sort(parameters);
        }
        StringBuffer encryptStr = new StringBuffer();
        for (String strTemp : parameters) {
            encryptStr.append(strTemp);
        }
        return Md5Utils2.md5Hex(encryptStr.toString());
    }

    public static String guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        // Names the platform map does not recognize fall back to application/octet-stream.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 文件名中含有控制字符或非 ASCII 字符时做 urlEncode
     */
    public static String safeFileName(String fileName) {
        if (fileName == null) {
            return "file";
        }
        // Only "\n" is stripped. The name is encoded only if a character is ≤31 or ≥127: "a b.txt"
        // is kept as is, while "my é.png" becomes "my+%C3%A9.png", because URLEncoder also turns
        // spaces into plus signs.
        fileName = fileName.replace("\n", "");
        final int len = fileName.length();
        boolean isAllVisibleChar = true;
        for (int i = 0; i < len; i++) {
            char c = fileName.charAt(i);
            if (c <= 31 || c >= 127) {
                isAllVisibleChar = false;
                break;
            }
        }
        if (isAllVisibleChar) {
            return fileName;
        } else {
            try {
                return URLEncoder.encode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }
}
