// Stand-in for the platform's ServicelayerTransactionalTest: the started platform, @Resource fields from its Spring context, the store rolled back after each test.
package de.hybris.platform.servicelayer;

import de.hybris.platform.core.Registry;

import java.lang.reflect.Field;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;

@Ignore
public abstract class ServicelayerTransactionalTest
{
	@Before
	public void injectServices() throws IllegalAccessException
	{
		Registry.startup();
		for (Class<?> type = getClass(); type != Object.class; type = type.getSuperclass())
		{
			for (final Field field : type.getDeclaredFields())
			{
				if (field.isAnnotationPresent(Resource.class))
				{
					field.setAccessible(true);
					field.set(this, Registry.getApplicationContext().getBean(field.getName()));
				}
			}
		}
	}

	@After
	public void rollback()
	{
		Registry.getCurrentTenant().clear();
	}
}
