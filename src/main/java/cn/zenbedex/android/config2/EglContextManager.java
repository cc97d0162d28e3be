/*
 * Sets up an EGL display and an OpenGL ES rendering context when constructed, then lets callers
 * bind that context to a surface and later tear everything down. It tries for a version 3 context
 * first and falls back to version 2 if none can be made. The constructor has to initialize the
 * display field before chooseConfig runs, because chooseConfig queries that display. The chosen
 * config and context stay in the fields until release resets them, so makeCurrent works only
 * between construction and release.
 */
package cn.zenbedex.android.config2;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglContextManager
{
	private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
	private EGLContext context = EGL14.EGL_NO_CONTEXT;
	private EGLConfig config = null;
	
	public EglContextManager(EGLContext shared_context, int majorVersion)
	{
		if (display != EGL14.EGL_NO_DISPLAY)
		{
			throw new RuntimeException(decodeString("", 50));
		}

		display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

		if (display == EGL14.EGL_NO_DISPLAY)
		{
			throw new RuntimeException(decodeString("", 61));
		}
		int[] version = new int[2];
		if (!EGL14.eglInitialize(display, version, 0, new int[2], 1))
		{
			display = null;
			throw new RuntimeException(decodeString("", 19));
		}
		// The first attempt asks for a config that can render version 3. The context is kept only
		// if eglGetError reports success; otherwise this.context stays EGL_NO_CONTEXT and the
		// fallback below runs.
		EGLConfig config = chooseConfig(2, 3);
		if (config != null)
		{
			// the supplied shared context is not used, contexts are never shared
			EGLContext context = EGL14.eglCreateContext(this.display, 
					config, EGL14.EGL_NO_CONTEXT, new int[] 
			{ EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, 
					EGL14.EGL_NONE }, 0);
			if (EGL14.eglGetError() == EGL14.EGL_SUCCESS)
			{
				this.config = config;
				this.context = context;
			}
		}
		// Any failure in the first attempt lands here. Unlike that attempt, failing to find a
		// config or create a context now throws, and a failed creation appends the EGL error code
		// in hex.
		if (this.context == EGL14.EGL_NO_CONTEXT)
		{
			config = chooseConfig(2, 2);
			if (config == null)
			{
				throw new RuntimeException(decodeString("", 67));
			}
			EGLContext context = EGL14.eglCreateContext(this.display, 
					config, EGL14.EGL_NO_CONTEXT, new int[] { 12440, 2, EGL14.EGL_NONE }, 0);
			int error = EGL14.eglGetError();
			if (error == EGL14.EGL_SUCCESS)
			{
				this.config = config;
				this.context = context;
			}
			else
			{
				throw new RuntimeException(decodeString("", 77)
						+ Integer.toHexString(error));
			}
		}
		EGL14.eglQueryContext(this.display, this.context, 12440, new int[1], 0);
	}

	private EGLConfig chooseConfig(int majorVersion, int minorVersion)
	{
		int[] attrib = new int[]
		{ EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE,
				8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 
				8, EGL14.EGL_RENDERABLE_TYPE,
				minorVersion >= 3 ? 68 : 4, EGL14.EGL_NONE, 0,
				EGL14.EGL_NONE };
		
		// The pair at indices 10 and 11 starts as EGL_NONE, 0, which ends the attribute list
		// early. An odd majorVersion overwrites that pair with an extra attribute. Both callers
		// pass 2, so bit 0 is clear and the list stops at index 10.
		if ((majorVersion & 1) != 0)
		{
			attrib[10] = 12610;
			attrib[11] = 1;
		}
		EGLConfig[] config = new EGLConfig[1];
		// This asks for at most one match. eglChooseConfig can succeed yet find none, which leaves
		// config[0] null, so a null return is still possible on success.
		boolean success = EGL14.eglChooseConfig(display, attrib, 0, config, 0, 1, new int[1], 0);
		if (success)
		{
			return config[0];
		}
		else
		{
			return null;
		}
	}
	
    /**
     * Each pair of characters becomes one byte. The first byte is XORed with a fixed character,
     * and each later byte is XORed with the previous decoded byte and a key taken from ck. Any
     * exception is printed and an empty string is returned.
     */
    private static String decodeString(String str, int ck) {
        int n = 0;
        String ret= "";
        try {
            n = str.length()/2;
            char[] c = str.toCharArray();
            byte[] b = new byte[n];
            byte kh = (byte)'s';
            byte kl = (byte)((ck ^ 0x12) & 0xff);
            
            for(int i = 0; i < n; i++){
                int k = i << 1;
                int t = ((byte)"".indexOf(c[k])) << 4;
                t = t | ((byte)"".indexOf(c[k+1]));
                b[i] = (byte)t;
            }
            b[0] = (byte)(b[0]^kh);
            
            for(int j = 1; j < n; j++){
                b[j] = (byte)(b[j-1]^b[j]^kl);
            }
            ret = new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The context is unbound before it is destroyed, then the thread is released and the display
     * terminated. The fields are reset even when nothing was set up, so a second call makes no EGL
     * calls.
     */
    public final void release()
	{
		if (display != EGL14.EGL_NO_DISPLAY)
		{
			EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE,
					EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
			if (context != EGL14.EGL_NO_CONTEXT)
			{
				EGL14.eglDestroyContext(display, context);
			}
			EGL14.eglReleaseThread();
			EGL14.eglTerminate(display);
		}
		display = EGL14.EGL_NO_DISPLAY;
		context = EGL14.EGL_NO_CONTEXT;
		config = null;
	}

	public final void makeCurrent(EGLSurface surface)
	{
		// One surface is bound for both drawing and reading, and any rejection by EGL becomes an
		// exception.
		if (!EGL14.eglMakeCurrent(display, surface, surface, context))
		{
			throw new RuntimeException(decodeString("", 89));
		}
	}

	@Override
	public final void finalize() throws Throwable
	{
		try
		{
			EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
		}
		finally
		{
			super.finalize();
		}
	}

}
