/*
 * Drains the OpenGL ES error queue by calling glGetError until it returns GL_NO_ERROR, writing one
 * "glError: " line per code, and throws u01 with the joined text if any code was seen. b throws
 * u01 with the given message when its condition is false.
 */
package com.google.android.gms.internal.ads;

import android.opengl.GLES20;
import android.opengl.GLU;

public final class l11 {
    // Collects every pending GL error and throws if there was any
    public static void a() throws u01 {
        int errorFound = GLES20.GL_NO_ERROR;
        StringBuilder errorMessage = new StringBuilder();
        while (true) {
            int errorCode = GLES20.glGetError();
            if (errorCode == GLES20.GL_NO_ERROR) {
                break;
            }
            // A newline goes only before the second and later entries, so two errors give two
            // lines and no trailing break.
            if (errorFound != 0) {
                errorMessage.append('\n');
            }
            String errorString = GLU.gluErrorString(errorCode);
            // When GLU has no text for a code, the hex value is used instead, e.g. a code of 1286
            // gives "error code: 0x506".
            if (errorString == null) {
                errorString = "error code: 0x".concat(String.valueOf(Integer.toHexString(errorCode)));
            }
            errorMessage.append("glError: ");
            errorMessage.append(errorString);
            // errorFound only works as a flag, and any nonzero value would do.
            errorFound = GLES20.GL_TRUE;
        }
        if (errorFound != 0) {
            throw new u01(errorMessage.toString());
        }
    }

    public static void b(String message, boolean statement) throws u01 {
        if (!statement) {
            throw new u01(message);
        }
    }
}
