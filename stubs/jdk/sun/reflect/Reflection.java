// Stand-in for the JDK 8 method sun.reflect.Reflection.getCallerClass(int), which ApacheDS 1.5.5 calls and JDK 9+ lack.
package sun.reflect;

public final class Reflection
{
	private Reflection()
	{
		// static only
	}

	public static Class<?> getCallerClass(final int depth)
	{
		// Loads the frame's class by name through the context loader and gives null if it is
		// missing, while the JDK returns the class itself.
		final StackTraceElement[] stack = new Throwable().getStackTrace();
		if (depth < 0 || depth >= stack.length)
		{
			return null;
		}
		try
		{
			return Class.forName(stack[depth].getClassName(), false, Thread.currentThread().getContextClassLoader());
		}
		catch (final ClassNotFoundException e)
		{
			return null;
		}
	}
}
