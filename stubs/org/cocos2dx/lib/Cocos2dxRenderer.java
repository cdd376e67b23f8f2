/*
 * Stand-in for Cocos2d-x's Cocos2dxRenderer (the renderer is not rebuilt). gl stands for the game's
 * GL surface: glReadPixels copies frame, the RGBA bytes of the current frame with its rows bottom-up
 * as GL gives them, into the buffer it is given. Other GL calls do nothing.
 */
package org.cocos2dx.lib;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer {

	public static byte[] frame = new byte[0];

	public static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glReadPixels")) {
					((ByteBuffer) args[6]).put(0, frame);
				}
				return null;
			});
}
