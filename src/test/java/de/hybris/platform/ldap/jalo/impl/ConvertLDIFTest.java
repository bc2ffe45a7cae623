/*
 * Integration tests that turn LDIF resources into an ImpEx script and compare the result line by
 * line with expected CSV resources. Each test parses an XML configuration with ConfigurationParser
 * and passes the resulting ConfigValueObject, together with the LDIF stream, to
 * LDIF2ImpExConverter. It then generates the script in insert-update mode and reads it back as one
 * string. A @Before step makes sure the default CSV encoding exists as an EncodingEnum value
 * before any test runs. The configuration and expected-result paths come from overridable
 * protected methods, but the base64 test names its own expected file directly.
 */
package de.hybris.platform.ldap.jalo.impl;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.bootstrap.xml.ParseAbortException;
import de.hybris.platform.impex.constants.ImpExConstants;
import de.hybris.platform.jalo.ConsistencyCheckException;
import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.jalo.JaloInvalidParameterException;
import de.hybris.platform.jalo.JaloItemNotFoundException;
import de.hybris.platform.jalo.enumeration.EnumerationManager;
import de.hybris.platform.jalo.enumeration.EnumerationValue;
import de.hybris.platform.ldap.LDIF2ImpExConverter;
import de.hybris.platform.ldap.jalo.BasePlatformLDAPTest;
import de.hybris.platform.ldap.jalo.HybrisLDAPConfAnnotation;
import de.hybris.platform.ldap.jalo.configuration.ConfigurationParser;
import de.hybris.platform.ldap.jalo.configuration.valueobject.ConfigValueObject;
import de.hybris.platform.util.CSVConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

@HybrisLDAPConfAnnotation(resourceFileName = "/test/embedded/hybris-data.ldif", rootDNName = "dc=hybris,dc=de", partitionName = "hybris")
@IntegrationTest
public class ConvertLDIFTest extends BasePlatformLDAPTest
{
	/**
	 * Mode handed to generateImpExScript in both tests.
	 */
	private static final String GENERATE_MODE = ImpExConstants.Syntax.Mode.INSERT_UPDATE;

	protected String getConfigurationFile()
	{
		return "/test/embedded/test-configuration.xml";
	}

	protected String getExpectedResultFile()
	{
		return "/test/embedded/test-expected-impex.csv";
	}

	/**
	 * Ensures the EncodingEnum value for CSVConstants.DEFAULT_ENCODING exists, whether the lookup
	 * reports it missing by returning null or by throwing.
	 */
	@Before
	public void prepareEncodingType() throws JaloInvalidParameterException, ConsistencyCheckException
	{
		try
		{
			final EnumerationValue defaultEncoding = EnumerationManager.getInstance().getEnumerationValue(
					(EnumerationManager.getInstance()).getEnumerationType("EncodingEnum"), CSVConstants.DEFAULT_ENCODING);

			// A null result means the type exists but has no such value yet.
			if (defaultEncoding == null)
			{
				jaloSession
						.getEnumerationManager()
						.createEnumerationValue(
								(EnumerationManager.getInstance()).getEnumerationType("EncodingEnum"), CSVConstants.DEFAULT_ENCODING);
			}
		}
		catch (final JaloItemNotFoundException e)
		{
			// Same creation as the null branch, reached when the lookup signals absence with an
			// exception instead.
			jaloSession
					.getEnumerationManager()
					.createEnumerationValue((EnumerationManager.getInstance()).getEnumerationType("EncodingEnum"),
							CSVConstants.DEFAULT_ENCODING);
		}
	}

	/**
	 * Converts the main LDIF data with the shared configuration and checks the output against the
	 * expected ImpEx CSV.
	 */
	@Test
	public void testFileParsing() throws ParseAbortException, JaloBusinessException, IOException, URISyntaxException
	{

		//read  modified data for test
		final InputStream ldifDataStream = ConvertLDIFTest.class.getResourceAsStream("/test/embedded/hybris-data.ldif");

		// read configuration
		final InputStream configDataStream = ConvertLDIFTest.class.getResourceAsStream(getConfigurationFile());
		final ConfigurationParser parser = new ConfigurationParser();
		// parse must run before getConfig, which returns what parsing produced.
		parser.parse(configDataStream);
		final ConfigValueObject configObj = parser.getConfig();
		final LDIF2ImpExConverter importConverter = new LDIF2ImpExConverter(ldifDataStream, configObj);
		// convert LDIF to ImpEx script
		importConverter.generateImpExScript(GENERATE_MODE);
		// Only valid after generateImpExScript has filled the converter's output.
		final String exportString = importConverter.getExportAsString();
		Assert.assertNotNull(exportString);
		final BufferedReader reader = new BufferedReader(new StringReader(exportString));
		List<String> expectedLines;
		// With the glassfish system property set to true, the expected file is read through the
		// classpath stream. Otherwise it is opened as a File from the resource URI, which only
		// works when that resource is a plain file on disk.
		if (Boolean.parseBoolean(System.getProperty("glassfish", "false")))
		{
			expectedLines = readLines(ConvertLDIFTest.class.getResourceAsStream(getExpectedResultFile()),
					CSVConstants.DEFAULT_ENCODING);
		}
		else
		{
			expectedLines = FileUtils.readLines(
					new File(ConvertLDIFTest.class.getResource(getExpectedResultFile()).toURI()), CSVConstants.DEFAULT_ENCODING);

		}
		// Expected lines drive the loop, so produced lines past the last expected one are never
		// checked. StringReader stays ready at its end, so if output runs out first, readLine
		// returns null and the assertion fails.
		for (final String line : expectedLines)
		{
			// compare with regeneration file
			if (reader.ready())
			{
				final String produced = reader.readLine();
				Assert.assertEquals(line, produced);
			}
		}
	}

	/**
	 * Reads all lines with the given encoding, and the finally block closes the stream even when
	 * reading throws.
	 */
	private List<String> readLines(final InputStream inputStream, final String encoding) throws IOException
	{
		try
		{
			return IOUtils.readLines(inputStream, encoding);
		}
		finally
		{
			IOUtils.closeQuietly(inputStream);
		}
	}

	/**
	 * Same flow as testFileParsing, but with LDIF input holding base64-encoded values and its own
	 * expected CSV.
	 */
	@Test
	public void testBase64FileParsing() throws ParseAbortException, JaloBusinessException, IOException, URISyntaxException
	{

		//read  modified data for test
		final InputStream ldifDataStream = ConvertLDIFTest.class.getResourceAsStream("/test/embedded/base64enc_users.ldif");

		// read configuration
		final InputStream configDataStream = ConvertLDIFTest.class.getResourceAsStream(getConfigurationFile());
		final ConfigurationParser parser = new ConfigurationParser();
		parser.parse(configDataStream);
		final ConfigValueObject configObj = parser.getConfig();
		final LDIF2ImpExConverter importConverter = new LDIF2ImpExConverter(ldifDataStream, configObj);
		// convert LDIF to ImpEx script
		importConverter.generateImpExScript(GENERATE_MODE);
		final String exportString = importConverter.getExportAsString();
		Assert.assertNotNull(exportString);
		final BufferedReader reader = new BufferedReader(new StringReader(exportString));
		List<String> expectedLines;
		if (Boolean.parseBoolean(System.getProperty("glassfish", "false")))
		{
			// This branch names UTF-8 directly, while the file branch below uses
			// CSVConstants.DEFAULT_ENCODING.
			expectedLines = readLines(
					ConvertLDIFTest.class.getResourceAsStream("/test/embedded/test-expected-base64enc_users.csv"), "UTF-8");
		}
		else
		{
			expectedLines = FileUtils.readLines(
					new File(ConvertLDIFTest.class.getResource("/test/embedded/test-expected-base64enc_users.csv").toURI()),
					CSVConstants.DEFAULT_ENCODING);

		}
		for (final String line : expectedLines)
		{
			// compare with regeneration file
			if (reader.ready())
			{
				final String produced = reader.readLine();
				Assert.assertEquals(line, produced);
			}
		}
	}


}
