/*
 * The static initializer runs once per class load, and callers check initCauseMethod for null
 * before invoking it reflectively.
 */
package util.reflect;

import java.lang.reflect.Method;

// Looks up Throwable.initCause(Throwable) at run time; the method stays null when it is not available.
public final class InitCauseReflection
{
	public static Class throwableClass;

	public static final Method initCauseMethod;
	static
	{
		Method icm;

		try
		{
			// throwableClass starts null, so the first operand runs loadClass and caches the
			// class; the second operand then reuses that cached value.
			icm = ((throwableClass != null) ? throwableClass : (throwableClass = loadClass("java.lang.Throwable"))).getMethod("initCause",
				new Class[]{
					(throwableClass != null) ? throwableClass : (throwableClass = loadClass("java.lang.Throwable"))
				});
		}
		catch (NoSuchMethodException nsme)
		{
			icm = null;
		}

		initCauseMethod = icm;
	}

	private static Class loadClass(final String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Turns the checked exception into an Error, so it can leave the static initializer.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
