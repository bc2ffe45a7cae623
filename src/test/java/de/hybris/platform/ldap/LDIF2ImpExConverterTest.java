/*
 * Runs the configuration parser and LDIF2ImpExConverter on in-memory XML and LDIF. It checks the
 * exact ImpEx text produced and that a cut-off configuration is rejected.
 */
package de.hybris.platform.ldap;

import de.hybris.bootstrap.xml.ParseAbortException;
import de.hybris.platform.ldap.jalo.configuration.ConfigurationParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Assert;
import org.junit.Test;

public class LDIF2ImpExConverterTest
{
	private static ByteArrayInputStream stream(final String text)
	{
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void testCollectionColumnAndQuotedValue() throws Exception
	{
		final ConfigurationParser parser = new ConfigurationParser();
		parser.parse(stream("<configuration><type objectclass='groupOfNames' code='UserGroup'>"
				+ "<column header='uid[unique=true]' attribute='cn'/><column header='description' attribute='description'/>"
				+ "<column header='members' attribute='member' collection='true'/><column header='name' attribute='name'/>"
				+ "</type></configuration>"));
		// The LDIF has a comment line, a dn that does not come first, a description containing ';'
		// and quotes, and a member value folded onto a continuation line that starts with a space.
		final String ldif = "# the dn need not come first\nobjectClass: groupOfNames\ncn: admins\n"
				+ "description: first; \"second\"\ndn: cn=admins,dc=x\nmember: cn=a,dc=x\nmember: cn=b,\n dc=x\n";

		final LDIF2ImpExConverter converter = new LDIF2ImpExConverter(stream(ldif), parser.getConfig());
		converter.generateImpExScript("INSERT_UPDATE");

		// The description is quoted with its quotes doubled. The two members are joined by ','
		// with the commas inside each DN escaped as "\,", and the folded value is unfolded. The
		// name attribute is absent, so the last field is empty.
		Assert.assertEquals("INSERT_UPDATE UserGroup;uid[unique=true];description;members;name\n"
				+ ";admins;\"first; \"\"second\"\"\";cn=a\\,dc=x,cn=b\\,dc=x;\n", converter.getExportAsString());
	}

	@Test(expected = ParseAbortException.class)
	public void testMalformedConfiguration() throws Exception
	{
		// The XML stops before its closing tag, and its type and column lack the objectclass and
		// attribute given in the other test.
		new ConfigurationParser().parse(stream("<configuration><type code='UserGroup'><column header='uid'/></type>"));
	}
}
