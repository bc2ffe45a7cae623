/*
 * Runs an LDAP import end to end from the command line. It starts the platform and saves the
 * configuration file, and for file imports the LDIF file, as media. It then builds a servicelayer
 * job and an LDIF or LDIF group import cron job from the arguments, and calls the job's
 * performable bean directly with that cron job. Afterwards it prints the result, the ImpEx script
 * stored as destination media and the user groups and users found with their DN and groups. When
 * asked, it also prints whether a login's password checks out. The job's Spring id serves as its
 * code and as the bean name looked up to run it.
 */
import de.hybris.platform.core.Registry;
import de.hybris.platform.core.model.media.MediaModel;
import de.hybris.platform.cronjob.model.CronJobModel;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.security.Principal;
import de.hybris.platform.jalo.security.PrincipalGroup;
import de.hybris.platform.jalo.type.TypeManager;
import de.hybris.platform.jalo.user.User;
import de.hybris.platform.jalo.user.UserManager;
import de.hybris.platform.ldap.enums.LDIFImportModeEnum;
import de.hybris.platform.ldap.model.ConfigurationMediaModel;
import de.hybris.platform.ldap.model.LDIFGroupImportCronJobModel;
import de.hybris.platform.ldap.model.LDIFImportCronJobModel;
import de.hybris.platform.ldap.model.LDIFMediaModel;
import de.hybris.platform.servicelayer.cronjob.AbstractJobPerformable;
import de.hybris.platform.servicelayer.cronjob.PerformResult;
import de.hybris.platform.servicelayer.internal.model.ServicelayerJobModel;
import de.hybris.platform.servicelayer.media.MediaService;
import de.hybris.platform.servicelayer.model.ModelService;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.springframework.context.ApplicationContext;

/**
 * Does the platform's part for the ldap extension: starts the platform stand-in, creates the cron job an administrator
 * would set up, runs it through the bean its job names and shows what it imported; then checks a login.
 * 
 * <pre>
 * LDAPExample &lt;configuration.xml&gt; file &lt;data.ldif&gt; [login &lt;login&gt; &lt;password&gt;]
 * LDAPExample &lt;configuration.xml&gt; query &lt;search base&gt; &lt;query&gt; &lt;attributes&gt; [login ...]
 * LDAPExample &lt;configuration.xml&gt; group &lt;search base&gt; &lt;query&gt; &lt;attributes&gt; &lt;user search field&gt; &lt;user root DN&gt; &lt;user attributes&gt; [login ...]
 * </pre>
 */
public final class LDAPExample
{
	private LDAPExample()
	{
		// main only
	}

	public static void main(final String[] args) throws IOException
	{
		final List<String> arguments = Arrays.asList(args);
		// Splits the arguments at the word "login". For "conf.xml file data.ldif login jdoe
		// secret", login is 3 and job is [conf.xml, file, data.ldif]. Without "login", indexOf
		// gives -1 and job is every argument.
		final int login = arguments.indexOf("login");
		final List<String> job = login < 0 ? arguments : arguments.subList(0, login);

		// The platform must be started before the application context and its beans can be
		// fetched.
		Registry.startup();
		final ApplicationContext context = Registry.getApplicationContext();
		final ModelService modelService = (ModelService) context.getBean("modelService");
		final MediaService mediaService = (MediaService) context.getBean("mediaService");

		// The configuration file becomes a ConfigurationMediaModel whose code is the file path;
		// both cron job types reference it as their config file.
		final ConfigurationMediaModel configuration = media(modelService, mediaService, ConfigurationMediaModel.class, job.get(0));
		final ServicelayerJobModel servicelayerJob = modelService.create(ServicelayerJobModel.class);
		final CronJobModel cronJob;
		// The second argument picks the cron job. "group" builds a group import from eight job
		// arguments, "file" a file-based LDIF import, and any other word a query-based import with
		// search base, query and result filter.
		if ("group".equals(job.get(1)))
		{
			servicelayerJob.setSpringId("ldifGroupImportJobPerformable");
			final LDIFGroupImportCronJobModel groupImport = modelService.create(LDIFGroupImportCronJobModel.class);
			groupImport.setConfigFile(configuration);
			groupImport.setSearchbase(job.get(2));
			groupImport.setLdapquery(job.get(3));
			groupImport.setResultfilter(job.get(4));
			// Set to TRUE here, so the group performable takes its user-import branch; its query
			// map also receives the three user arguments set below.
			groupImport.setImportUsers(Boolean.TRUE);
			groupImport.setUserSearchFieldQualifier(job.get(5));
			groupImport.setUserRootDN(job.get(6));
			groupImport.setUserResultfilter(job.get(7));
			cronJob = groupImport;
		}
		else
		{
			servicelayerJob.setSpringId("ldifImportJobPerformable");
			final LDIFImportCronJobModel ldifImport = modelService.create(LDIFImportCronJobModel.class);
			ldifImport.setConfigFile(configuration);
			if ("file".equals(job.get(1)))
			{
				ldifImport.setImportmode(LDIFImportModeEnum.FILEBASED);
				ldifImport.setLdifFile(media(modelService, mediaService, LDIFMediaModel.class, job.get(2)));
			}
			else
			{
				ldifImport.setImportmode(LDIFImportModeEnum.QUERYBASED);
				ldifImport.setSearchbase(job.get(2));
				ldifImport.setLdapquery(job.get(3));
				ldifImport.setResultfilter(job.get(4));
			}
			cronJob = ldifImport;
		}
		// The job's code is its Spring id, "ldifImportJobPerformable" or
		// "ldifGroupImportJobPerformable". The job is saved before the cron job that points to it
		// is saved.
		servicelayerJob.setCode(servicelayerJob.getSpringId());
		modelService.save(servicelayerJob);
		// Gives codes such as "example-file" or "example-group"; the performables log this code
		// when an import fails.
		cronJob.setCode("example-" + job.get(1));
		cronJob.setJob(servicelayerJob);
		modelService.save(cronJob);

		// as the cron job service: run the performable its job names
		final PerformResult result = ((AbstractJobPerformable<CronJobModel>) context.getBean(servicelayerJob.getSpringId()))
				.perform(cronJob);
		// The performables return SUCCESS or ERROR, both with status FINISHED.
		System.out.println("cron job " + cronJob.getCode() + ": " + result.getResult() + ", " + result.getStatus());
		// Casts to whichever model was built to read the destination media the performable stored
		// after the run; it is null if the strategy produced none.
		final MediaModel script = (MediaModel) (cronJob instanceof LDIFImportCronJobModel ? ((LDIFImportCronJobModel) cronJob)
				.getDestMedia() : ((LDIFGroupImportCronJobModel) cronJob).getDestMedia());
		if (script != null)
		{
			System.out.println("ImpEx script " + script.getCode() + ":");
			// The stored script is read as UTF-8 text and printed whole.
			System.out.println(IOUtils.toString(mediaService.getStreamFromMedia(script), "UTF-8"));
		}
		// Shows what the import left in the system: the items of the composed types UserGroup and
		// User.
		print("user groups:", "UserGroup");
		print("users:", "User");

		// Runs only when "login" was given; login + 1 and login + 2 index args directly, matching
		// the positions in arguments.
		if (login >= 0)
		{
			// Prints "no such user" or the boolean from User.checkPassword, which applies whatever
			// password check the platform uses for that user.
			final User user = UserManager.getInstance().getUserByLogin(args[login + 1]);
			System.out.println("login " + args[login + 1] + ": "
					+ (user == null ? "no such user" : String.valueOf(user.checkPassword(args[login + 2]))));
		}
	}

	/**
	 * Creates and saves a media of the given model type with the file path as code, then attaches
	 * the file's content as its data stream.
	 */
	private static <T extends MediaModel> T media(final ModelService modelService, final MediaService mediaService,
			final Class<T> type, final String file) throws IOException
	{
		final T media = modelService.create(type);
		media.setCode(file);
		modelService.save(media);
		mediaService.setStreamForMedia(media, new FileInputStream(file));
		return media;
	}

	/**
	 * Prints one line per item of the composed type, e.g. "  jdoe  DN: uid=jdoe,ou=people  groups:
	 * staff". Each item is cast to Principal, so the type code must name a principal type.
	 */
	private static void print(final String title, final String typeCode)
	{
		System.out.println(title);
		for (final Item item : Registry.getCurrentTenant().findItems(TypeManager.getInstance().getComposedType(typeCode),
				Collections.<String, Object> emptyMap()))
		{
			// The DN is read as the generic attribute "DN"; StringBuilder prints "null" where it
			// is unset.
			final StringBuilder line = new StringBuilder("  ").append(((Principal) item).getUID()).append("  DN: ")
					.append(item.getAttribute("DN")).append("  groups:");
			for (final PrincipalGroup group : ((Principal) item).getGroups())
			{
				line.append(" ").append(group.getUID());
			}
			System.out.println(line);
		}
	}
}
