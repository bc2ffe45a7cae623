// Stand-in for the platform's Registry: starts the platform (log4j, core types, installed extensions' type initializers and Spring files).
package de.hybris.platform.core;

import de.hybris.bootstrap.config.ConfigUtil;
import de.hybris.platform.cronjob.jalo.CronJob;
import de.hybris.platform.cronjob.jalo.Job;
import de.hybris.platform.cronjob.jalo.MediaProcessCronJob;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.jalo.media.Media;
import de.hybris.platform.jalo.security.Principal;
import de.hybris.platform.jalo.security.PrincipalGroup;
import de.hybris.platform.jalo.user.Employee;
import de.hybris.platform.jalo.user.User;
import de.hybris.platform.jalo.user.UserGroup;
import de.hybris.platform.jalo.type.TypeManager;
import de.hybris.platform.persistence.AbstractTypeInitializer;
import de.hybris.platform.persistence.ManagerEJB;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public final class Registry
{
	private static final MasterTenant TENANT = new MasterTenant();
	private static GenericXmlApplicationContext applicationContext;

	private Registry()
	{
		// static only
	}

	/**
	 * This stub always returns its single master tenant, while the platform's Registry returns the
	 * tenant activated for the calling thread.
	 */
	public static Tenant getCurrentTenant()
	{
		return TENANT;
	}

	public static synchronized ApplicationContext getApplicationContext()
	{
		startup();
		return applicationContext;
	}

	/**
	 * Starts the platform once: log4j from the log4j.* settings over the platform's default (warnings and errors to the
	 * console), the core types, then for each installed extension (one with a <name>-spring.xml on the class path) its
	 * type initializer <name>.GeneratedTypeInitializer, then the Spring context of all those files.
	 */
	public static synchronized void startup()
	{
		if (applicationContext != null)
		{
			return;
		}
		final Properties log4j = new Properties();
		log4j.setProperty("log4j.rootLogger", "WARN, CONSOLE");
		log4j.setProperty("log4j.appender.CONSOLE", ConsoleAppender.class.getName());
		log4j.setProperty("log4j.appender.CONSOLE.layout", PatternLayout.class.getName());
		log4j.setProperty("log4j.appender.CONSOLE.layout.ConversionPattern", "%-5p [%c{1}] %m%n");
		ConfigUtil.loadLog4JProperties(log4j, MasterTenant.class);
		PropertyConfigurator.configure(log4j);
		try
		{
			createCoreTypes(TypeManager.getInstance());
			final Resource[] springFiles = new PathMatchingResourcePatternResolver().getResources("classpath*:*-spring.xml");
			final List<Resource> ordered = new ArrayList<Resource>();
			for (final Resource springFile : springFiles)
			{
				final String extension = springFile.getFilename().substring(0, springFile.getFilename().indexOf("-spring.xml"));
				ordered.add("core".equals(extension) ? 0 : ordered.size(), springFile);
				runTypeInitializer(extension);
			}
			final GenericXmlApplicationContext context = new GenericXmlApplicationContext();
			context.load(ordered.toArray(new Resource[ordered.size()]));
			context.refresh();
			applicationContext = context;
		}
		catch (final IOException | JaloBusinessException | ReflectiveOperationException e)
		{
			throw new IllegalStateException("platform start failed", e);
		}
	}

	private static void runTypeInitializer(final String extension) throws ReflectiveOperationException, JaloBusinessException
	{
		final Class<?> initializerClass;
		try
		{
			initializerClass = Class.forName(extension + ".GeneratedTypeInitializer");
		}
		catch (final ClassNotFoundException e)
		{
			return;
		}
		((AbstractTypeInitializer) initializerClass.getConstructor(ManagerEJB.class, java.util.Map.class).newInstance(
				new ManagerEJB(), Collections.emptyMap())).execute();
	}

	private static void createCoreTypes(final TypeManager types) throws JaloBusinessException
	{
		types.createAtomicType(String.class);
		types.createAtomicType(Boolean.class);
		types.createAtomicType(Integer.class);
		types.createComposedType("Item", null, Item.class);
		types.createComposedType("Principal", "Item", Principal.class);
		types.createComposedType("PrincipalGroup", "Principal", PrincipalGroup.class);
		types.createComposedType("UserGroup", "PrincipalGroup", UserGroup.class);
		types.createComposedType("User", "Principal", User.class);
		types.createComposedType("Employee", "User", Employee.class);
		types.createCollectionType("PrincipalGroupCollection", "PrincipalGroup");
		types.createCollectionType("PrincipalCollection", "Principal");
		types.createCollectionType("StringCollection", "java.lang.String");
		types.createAttribute("Principal", "uid", "java.lang.String");
		types.createAttribute("Principal", "name", "java.lang.String");
		types.createAttribute("Principal", "groups", "PrincipalGroupCollection");
		types.createComposedType("Catalog", "Item", Item.class);
		types.createComposedType("CatalogVersion", "Item", Item.class);
		types.createComposedType("Media", "Item", Media.class);
		types.createComposedType("ImpExMedia", "Media", Media.class);
		types.createComposedType("Job", "Item", Job.class);
		types.createComposedType("ServicelayerJob", "Job", Job.class);
		types.createComposedType("CronJob", "Item", CronJob.class);
		types.createComposedType("MediaProcessCronJob", "CronJob", MediaProcessCronJob.class);
		types.createEnumerationType("EncodingEnum");
	}
}
