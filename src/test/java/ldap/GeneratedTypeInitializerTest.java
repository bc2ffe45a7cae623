/*
 * Starts the platform and checks that the LDAP types are registered. LDIFImportCronJob must extend
 * MediaProcessCronJob and have an importmode attribute of type LDIFImportModeEnum. User must have
 * a Boolean ldapaccount attribute and Employee a DN attribute. The enumeration must hold the
 * filebased and querybased values.
 */
package ldap;

import de.hybris.platform.core.Registry;
import de.hybris.platform.jalo.enumeration.EnumerationManager;
import de.hybris.platform.jalo.type.ComposedType;
import de.hybris.platform.jalo.type.TypeManager;

import org.junit.Assert;
import org.junit.Test;

public class GeneratedTypeInitializerTest
{
	@Test
	public void testTypesRegisteredAtPlatformStart()
	{
		// Registry.startup returns at once once the platform is up, so calling it here is harmless
		// if another test has already started the platform.
		Registry.startup();
		final TypeManager types = TypeManager.getInstance();

		final ComposedType cronJob = types.getComposedType("LDIFImportCronJob");
		Assert.assertEquals("MediaProcessCronJob", cronJob.getSuperType().getCode());
		Assert.assertEquals("LDIFImportModeEnum", cronJob.getAttributeDescriptor("importmode").getAttributeType().getCode());
		Assert.assertEquals("java.lang.Boolean", types.getComposedType("User").getAttributeDescriptor("ldapaccount")
				.getAttributeType().getCode());
		Assert.assertNotNull(types.getComposedType("Employee").getAttributeDescriptor("DN"));

		final EnumerationManager enums = EnumerationManager.getInstance();
		for (final String mode : new String[]
		{ "filebased", "querybased" })
		{
			// getEnumerationValue throws JaloItemNotFoundException for an unknown code rather than
			// returning null, so a missing value ends the test with an exception, not a failed
			// assertion.
			Assert.assertEquals(mode, enums.getEnumerationValue(enums.getEnumerationType("LDIFImportModeEnum"), mode).getCode());
		}
	}
}
