/*
 * Registers an LDAP extension's data model with the platform type system in three passes, each
 * supplied by an overridden hook. performCreateTypes declares seven item types and six enumeration
 * types. performModifyTypes attaches attributes to those new types and to the existing Principal,
 * User and LDIFMedia types. performCreateObjects fills in enumeration values and sets type and
 * attribute properties. Each attribute has a pair of public single_ methods, one that creates it
 * and one that sets its properties, and both hooks call these pairs in the same type and attribute
 * order. Later passes name types and attributes that earlier passes declare, so they rely on the
 * earlier passes having run.
 */
package ldap;

import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.ldap.jalo.ConfigurationMedia;
import de.hybris.platform.ldap.jalo.LDAPConfigProxyItem;
import de.hybris.platform.ldap.jalo.LDIFGroupImportCronJob;
import de.hybris.platform.ldap.jalo.LDIFGroupImportJob;
import de.hybris.platform.ldap.jalo.LDIFImportCronJob;
import de.hybris.platform.ldap.jalo.LDIFImportJob;
import de.hybris.platform.ldap.jalo.LDIFMedia;
import de.hybris.platform.persistence.AbstractTypeInitializer;
import de.hybris.platform.persistence.ManagerEJB;

import java.util.Map;

/**
 * Holds no fields of its own, and every step forwards literal type and attribute names to helpers
 * inherited from AbstractTypeInitializer. Renaming a type or attribute therefore means changing
 * every string that names it, across all three passes.
 */
@SuppressWarnings({"unused"})
public class GeneratedTypeInitializer extends AbstractTypeInitializer
{
	// Hands the manager and parameter map to the superclass unchanged. The hook bodies below never
	// read their own manager and params arguments.
	public GeneratedTypeInitializer(ManagerEJB manager, Map params)
	{
		super( manager, params );
	}

	// Removal is a no-op, so this initializer deletes none of the types, attributes or enumeration
	// values it creates.
	@Override
   protected void performRemoveObjects(ManagerEJB manager, Map params) throws JaloBusinessException
   {
	}

	// Declares each type by name, supertype name and Jalo class. Every call passes null as the
	// fourth argument and false as the last. Only LDAPConfigProxyItem differs in the two middle
	// arguments, and performCreateObjects repeats those values when it sets that type's
	// properties. The supertypes MediaProcessCronJob, Job, Item and Media are only named here, not
	// created.
	@Override
   protected final void performCreateTypes(ManagerEJB manager, Map params) throws JaloBusinessException
   {
		// Both cron job types extend MediaProcessCronJob as siblings, while the two job types
		// below extend Job. Only the cron job types receive attributes in performModifyTypes.
		createItemType("LDIFImportCronJob","MediaProcessCronJob",LDIFImportCronJob.class,null,false,null,false);

		createItemType("LDIFGroupImportCronJob","MediaProcessCronJob",LDIFGroupImportCronJob.class,null,false,null,false);

		createItemType("LDIFImportJob","Job",LDIFImportJob.class,null,false,null,false);

		createItemType("LDIFGroupImportJob","Job",LDIFGroupImportJob.class,null,false,null,false);

		// The only type declared with the true flag and a meta type name. All of its attributes
		// are later created through createJaloAttribute with the ConfigAttributeDescriptor
		// descriptor type, not as property attributes.
		createItemType("LDAPConfigProxyItem","Item",LDAPConfigProxyItem.class,null,true,"ConfigProxyMetaType",false);

		// ConfigurationMedia and LDIFMedia are the target types of the configFile, configFile2 and
		// ldifFile attributes created in performModifyTypes, so they have to exist before that
		// pass.
		createItemType("ConfigurationMedia","Media",ConfigurationMedia.class,null,false,null,false);

		createItemType("LDIFMedia","Media",LDIFMedia.class,null,false,null,false);

		// Enumeration types receive only a name and null here, and their values are added in
		// performCreateObjects. LDIFImportModeEnum, LDAPVersionEnum and JNDIAuthenticationEnum
		// serve as attribute types later. The other three enumerations are not referenced by any
		// attribute in this class.
		createEnumerationType("LDIFImportModeEnum",null);

		createEnumerationType("LDAPVersionEnum",null);

		createEnumerationType("JNDIAuthenticationEnum",null);

		createEnumerationType("SearchOperationEnum",null);

		createEnumerationType("PersonObjectClassEnum",null);

		createEnumerationType("GroupObjectClassEnum",null);
	}

	// Adds attributes grouped by owning type: 9 on LDIFImportCronJob, 12 on
	// LDIFGroupImportCronJob, 24 on LDAPConfigProxyItem, 3 on Principal and 3 on User, then one
	// redeclaration on LDIFMedia. Each step is a separate public method, so a single attribute can
	// be created on its own. A JaloBusinessException from any step propagates and skips all the
	// steps after it.
	@Override
   protected final void performModifyTypes(ManagerEJB manager, Map params) throws JaloBusinessException
   {
		// The nine LDIFImportCronJob attributes come first. Several are typed by
		// LDIFImportModeEnum, LDIFMedia or ConfigurationMedia, which performCreateTypes declares.
		this.single_createattr_LDIFImportCronJob_searchbase();

		this.single_createattr_LDIFImportCronJob_ldapquery();

		this.single_createattr_LDIFImportCronJob_resultfilter();

		this.single_createattr_LDIFImportCronJob_importmode();

		this.single_createattr_LDIFImportCronJob_ldifFile();

		this.single_createattr_LDIFImportCronJob_configFile();

		// configFile2 is the one LDIFImportCronJob attribute created as a Jalo attribute rather
		// than a property attribute. It sits beside configFile, which has the same
		// ConfigurationMedia target type.
		this.single_createattr_LDIFImportCronJob_configFile2();

		this.single_createattr_LDIFImportCronJob_destMedia();

		this.single_createattr_LDIFImportCronJob_dumpMedia();

		// The twelve LDIFGroupImportCronJob attributes are created separately because that type is
		// a sibling of LDIFImportCronJob, not a subtype, so it inherits none of them.
		this.single_createattr_LDIFGroupImportCronJob_searchbase();

		this.single_createattr_LDIFGroupImportCronJob_ldapquery();

		this.single_createattr_LDIFGroupImportCronJob_resultfilter();

		this.single_createattr_LDIFGroupImportCronJob_userSearchFieldQualifier();

		this.single_createattr_LDIFGroupImportCronJob_userRootDN();

		this.single_createattr_LDIFGroupImportCronJob_userResultfilter();

		this.single_createattr_LDIFGroupImportCronJob_importUsers();

		this.single_createattr_LDIFGroupImportCronJob_codeExecution();

		this.single_createattr_LDIFGroupImportCronJob_ldifFile();

		this.single_createattr_LDIFGroupImportCronJob_configFile();

		this.single_createattr_LDIFGroupImportCronJob_destMedia();

		this.single_createattr_LDIFGroupImportCronJob_dumpMedia();

		// From here on, every LDAPConfigProxyItem attribute goes through createJaloAttribute with
		// ConfigAttributeDescriptor. Their external qualifiers and storage flags are attached
		// later in the matching setAttributeProperties methods.
		this.single_createattr_LDAPConfigProxyItem_minimumFailbackTime();

		this.single_createattr_LDAPConfigProxyItem_localAccountsOnly();

		this.single_createattr_LDAPConfigProxyItem_poolInitsize();

		this.single_createattr_LDAPConfigProxyItem_poolPrefsize();

		this.single_createattr_LDAPConfigProxyItem_poolMaxsize();

		this.single_createattr_LDAPConfigProxyItem_poolTimeout();

		this.single_createattr_LDAPConfigProxyItem_poolEnabled();

		this.single_createattr_LDAPConfigProxyItem_loginField();

		this.single_createattr_LDAPConfigProxyItem_jndiFactory();

		this.single_createattr_LDAPConfigProxyItem_socketFactory();

		this.single_createattr_LDAPConfigProxyItem_cacerts();

		this.single_createattr_LDAPConfigProxyItem_clientcerts();

		this.single_createattr_LDAPConfigProxyItem_caKeystorePwd();

		this.single_createattr_LDAPConfigProxyItem_clientKeystorePwd();

		this.single_createattr_LDAPConfigProxyItem_caKeystoreType();

		this.single_createattr_LDAPConfigProxyItem_clientKeystoreType();

		this.single_createattr_LDAPConfigProxyItem_jndiVersion();

		this.single_createattr_LDAPConfigProxyItem_jndiAuthentication();

		this.single_createattr_LDAPConfigProxyItem_jndiPrincipals();

		this.single_createattr_LDAPConfigProxyItem_jndiCredentials();

		this.single_createattr_LDAPConfigProxyItem_securityProtocol();

		this.single_createattr_LDAPConfigProxyItem_serverUrl();

		this.single_createattr_LDAPConfigProxyItem_serverRootDN();

		this.single_createattr_LDAPConfigProxyItem_jndiConnectTimeout();

		// Principal and User are not created in this class, so these attributes are added onto
		// existing types. performCreateObjects later calls changeMetaType on both types before
		// setting these attributes' properties.
		this.single_createattr_Principal_ldapsearchbase();

		this.single_createattr_Principal_DN();

		this.single_createattr_Principal_CN();

		// User gets three property attributes: one Boolean flag and two Strings.
		this.single_createattr_User_ldapaccount();

		this.single_createattr_User_domain();

		this.single_createattr_User_ldaplogin();

		// The last step redeclares an attribute instead of creating one, and it is the only
		// redeclaration in the class.
		this.single_createattr_LDIFMedia_catalogVersion();
	}

	// Creates a String property attribute on LDIFImportCronJob and passes a null column map, in
	// contrast to Principal.DN below. The value 2079 is shared by every String attribute of both
	// cron job types, whereas media references pass 31 and Boolean or enum attributes pass 23.
	public void single_createattr_LDIFImportCronJob_searchbase() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","searchbase",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	// Same shape as searchbase: a String property attribute with a null column map, where only the
	// qualifier changes.
	public void single_createattr_LDIFImportCronJob_ldapquery() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","ldapquery",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFImportCronJob_resultfilter() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","resultfilter",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	// importmode is typed by LDIFImportModeEnum, so it relies on performCreateTypes having
	// declared that enumeration. Its two values, filebased and querybased, are added in
	// performCreateObjects.
	public void single_createattr_LDIFImportCronJob_importmode() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","importmode",null,"LDIFImportModeEnum",23,null,sqlColumnDefinitions);
	}

	// ldifFile references an LDIFMedia item. Like every media reference on the two cron job types,
	// it passes 31 where the String attributes pass 2079.
	public void single_createattr_LDIFImportCronJob_ldifFile() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","ldifFile",null,"LDIFMedia",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFImportCronJob_configFile() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","configFile",null,"ConfigurationMedia",31,null,sqlColumnDefinitions);
	}

	// Creates configFile2 through createJaloAttribute with a null descriptor type and without any
	// sqlColumnDefinitions argument. It still receives its property settings in
	// single_setAttributeProperties_LDIFImportCronJob_configFile2.
	public void single_createattr_LDIFImportCronJob_configFile2() throws JaloBusinessException
	{
		createJaloAttribute("LDIFImportCronJob","configFile2","ConfigurationMedia",null,31);
	}

	// destMedia and dumpMedia reference ImpExMedia, a type this class names but does not declare.
	public void single_createattr_LDIFImportCronJob_destMedia() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","destMedia",null,"ImpExMedia",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFImportCronJob_dumpMedia() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFImportCronJob","dumpMedia",null,"ImpExMedia",31,null,sqlColumnDefinitions);
	}

	// LDIFGroupImportCronJob repeats seven attributes of LDIFImportCronJob with identical
	// arguments. It lacks importmode and configFile2, and it adds five attributes of its own:
	// three user-related Strings and two Boolean flags.
	public void single_createattr_LDIFGroupImportCronJob_searchbase() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","searchbase",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_ldapquery() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","ldapquery",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_resultfilter() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","resultfilter",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	// The three user* attributes are plain Strings that pass the same 2079 value as searchbase.
	public void single_createattr_LDIFGroupImportCronJob_userSearchFieldQualifier() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","userSearchFieldQualifier",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_userRootDN() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","userRootDN",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_userResultfilter() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","userResultfilter",null,"java.lang.String",2079,null,sqlColumnDefinitions);
	}

	// importUsers and codeExecution are Boolean attributes that pass 23, the same value as
	// importmode and User.ldapaccount.
	public void single_createattr_LDIFGroupImportCronJob_importUsers() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","importUsers",null,"java.lang.Boolean",23,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_codeExecution() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","codeExecution",null,"java.lang.Boolean",23,null,sqlColumnDefinitions);
	}

	// These media references mirror those on LDIFImportCronJob, with the same target types and the
	// same value 31.
	public void single_createattr_LDIFGroupImportCronJob_ldifFile() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","ldifFile",null,"LDIFMedia",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_configFile() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","configFile",null,"ConfigurationMedia",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_destMedia() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","destMedia",null,"ImpExMedia",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_LDIFGroupImportCronJob_dumpMedia() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("LDIFGroupImportCronJob","dumpMedia",null,"ImpExMedia",31,null,sqlColumnDefinitions);
	}

	// Each LDAPConfigProxyItem attribute passes ConfigAttributeDescriptor as its descriptor type.
	// The same descriptor type is named again when the attribute's properties are set, and the two
	// must agree.
	public void single_createattr_LDAPConfigProxyItem_minimumFailbackTime() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","minimumFailbackTime","java.lang.Integer","ConfigAttributeDescriptor",31);
	}

	// localAccountsOnly is typed by PrincipalCollection, a collection type this class names but
	// does not declare, unlike the scalar types of the neighbouring attributes.
	public void single_createattr_LDAPConfigProxyItem_localAccountsOnly() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","localAccountsOnly","PrincipalCollection","ConfigAttributeDescriptor",31);
	}

	// The four pool sizing and timeout attributes are Integers, as are minimumFailbackTime and
	// jndiConnectTimeout.
	public void single_createattr_LDAPConfigProxyItem_poolInitsize() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","poolInitsize","java.lang.Integer","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_poolPrefsize() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","poolPrefsize","java.lang.Integer","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_poolMaxsize() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","poolMaxsize","java.lang.Integer","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_poolTimeout() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","poolTimeout","java.lang.Integer","ConfigAttributeDescriptor",31);
	}

	// poolEnabled is the only Boolean attribute among the configuration attributes.
	public void single_createattr_LDAPConfigProxyItem_poolEnabled() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","poolEnabled","java.lang.Boolean","ConfigAttributeDescriptor",31);
	}

	// loginField and serverUrl pass 23, where every other configuration attribute passes 31.
	public void single_createattr_LDAPConfigProxyItem_loginField() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","loginField","java.lang.String","ConfigAttributeDescriptor",23);
	}

	public void single_createattr_LDAPConfigProxyItem_jndiFactory() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","jndiFactory","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_socketFactory() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","socketFactory","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_cacerts() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","cacerts","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_clientcerts() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","clientcerts","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_caKeystorePwd() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","caKeystorePwd","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_clientKeystorePwd() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","clientKeystorePwd","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_caKeystoreType() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","caKeystoreType","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_clientKeystoreType() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","clientKeystoreType","java.lang.String","ConfigAttributeDescriptor",31);
	}

	// jndiVersion and jndiAuthentication are typed by enumerations declared in performCreateTypes.
	// Their values are v2 or v3 and simple, respectively.
	public void single_createattr_LDAPConfigProxyItem_jndiVersion() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","jndiVersion","LDAPVersionEnum","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_jndiAuthentication() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","jndiAuthentication","JNDIAuthenticationEnum","ConfigAttributeDescriptor",31);
	}

	// jndiPrincipals and jndiCredentials are plain Strings, each linked to its own external key in
	// the matching properties method.
	public void single_createattr_LDAPConfigProxyItem_jndiPrincipals() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","jndiPrincipals","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_jndiCredentials() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","jndiCredentials","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_securityProtocol() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","securityProtocol","java.lang.String","ConfigAttributeDescriptor",31);
	}

	// serverUrl holds a StringCollection, so a single configuration item can carry several URLs
	// under one attribute.
	public void single_createattr_LDAPConfigProxyItem_serverUrl() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","serverUrl","StringCollection","ConfigAttributeDescriptor",23);
	}

	public void single_createattr_LDAPConfigProxyItem_serverRootDN() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","serverRootDN","java.lang.String","ConfigAttributeDescriptor",31);
	}

	public void single_createattr_LDAPConfigProxyItem_jndiConnectTimeout() throws JaloBusinessException
	{
		createJaloAttribute("LDAPConfigProxyItem","jndiConnectTimeout","java.lang.Integer","ConfigAttributeDescriptor",31);
	}

	// Property attributes on the existing Principal type. ldapsearchbase and CN pass null column
	// maps.
	public void single_createattr_Principal_ldapsearchbase() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("Principal","ldapsearchbase",null,"java.lang.String",31,null,sqlColumnDefinitions);
	}

	// DN is the only attribute given per-database column types.
	public void single_createattr_Principal_DN() throws JaloBusinessException
	{
		// The keys are database identifiers and the values are column types: CLOB under oracle,
		// NCLOB under sap, and HYBRIS.LONG_STRING under the _no_db_ key. The map is passed
		// straight into createPropertyAttribute.
		final Map sqlColumnDefinitions = new java.util.HashMap();
		sqlColumnDefinitions.put("oracle","CLOB");
		sqlColumnDefinitions.put("sap","NCLOB");
		sqlColumnDefinitions.put("_no_db_","HYBRIS.LONG_STRING");

		createPropertyAttribute("Principal","DN",null,"java.lang.String",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_Principal_CN() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("Principal","CN",null,"java.lang.String",31,null,sqlColumnDefinitions);
	}

	// ldapaccount is a Boolean. Its default of Boolean.FALSE is set later in
	// single_setAttributeProperties_User_ldapaccount, not here.
	public void single_createattr_User_ldapaccount() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("User","ldapaccount",null,"java.lang.Boolean",23,null,sqlColumnDefinitions);
	}

	// domain and ldaplogin are String property attributes with no column overrides and no
	// defaults.
	public void single_createattr_User_domain() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("User","domain",null,"java.lang.String",31,null,sqlColumnDefinitions);
	}

	public void single_createattr_User_ldaplogin() throws JaloBusinessException
	{
		final Map sqlColumnDefinitions = null;

		createPropertyAttribute("User","ldaplogin",null,"java.lang.String",31,null,sqlColumnDefinitions);
	}

	// Redeclares catalogVersion on LDIFMedia with the type name CatalogVersion and the value 31.
	// Unlike the create calls, this one takes no SQL column map.
	public void single_createattr_LDIFMedia_catalogVersion() throws JaloBusinessException
	{
		redeclareAttribute("LDIFMedia","catalogVersion","CatalogVersion",31);
	}

	// Runs in stages: first the values of all six enumerations, then for each type a type-level
	// property call followed by that type's attribute-property methods, and finally default
	// properties for each enumeration. Every type-level call gets its own new, empty HashMap of
	// custom properties.
	@Override
   protected final void performCreateObjects(ManagerEJB manager, Map params) throws JaloBusinessException
   {
		// Every enumeration here is passed the false flag. The value lists are fixed: 2 import
		// modes, 2 LDAP versions, 1 authentication mode, 5 search operations, 6 person object
		// classes and 2 group object classes.
		createEnumerationValues("LDIFImportModeEnum",false,java.util.Arrays.asList(new String[]{"filebased","querybased"}));

		createEnumerationValues("LDAPVersionEnum",false,java.util.Arrays.asList(new String[]{"v2","v3"}));

		createEnumerationValues("JNDIAuthenticationEnum",false,java.util.Arrays.asList(new String[]{"simple"}));

		createEnumerationValues("SearchOperationEnum",false,java.util.Arrays.asList(new String[]{"equals","exists","similar","greater","lesser"}));

		createEnumerationValues("PersonObjectClassEnum",false,java.util.Arrays.asList(new String[]{"person","posixAccount","organizationalPerson","residentialPerson","inetOrgPerson","eduPerson"}));

		createEnumerationValues("GroupObjectClassEnum",false,java.util.Arrays.asList(new String[]{"posixGroup","organizationalUnit"}));

		final Map customPropsMap = new java.util.HashMap();
		// Type properties for the cron job, job and media types all use false, true, true and a
		// null meta type. LDAPConfigProxyItem is the only exception.
		setItemTypeProperties("LDIFImportCronJob",false,true,true,null,customPropsMap);

		// Attribute properties follow directly after their type's own properties, in the same
		// order in which the attributes were created.
		this.single_setAttributeProperties_LDIFImportCronJob_searchbase();

		this.single_setAttributeProperties_LDIFImportCronJob_ldapquery();

		this.single_setAttributeProperties_LDIFImportCronJob_resultfilter();

		this.single_setAttributeProperties_LDIFImportCronJob_importmode();

		this.single_setAttributeProperties_LDIFImportCronJob_ldifFile();

		this.single_setAttributeProperties_LDIFImportCronJob_configFile();

		this.single_setAttributeProperties_LDIFImportCronJob_configFile2();

		this.single_setAttributeProperties_LDIFImportCronJob_destMedia();

		this.single_setAttributeProperties_LDIFImportCronJob_dumpMedia();

		final Map customPropsMap2 = new java.util.HashMap();
		setItemTypeProperties("LDIFGroupImportCronJob",false,true,true,null,customPropsMap2);

		this.single_setAttributeProperties_LDIFGroupImportCronJob_searchbase();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_ldapquery();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_resultfilter();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_userSearchFieldQualifier();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_userRootDN();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_userResultfilter();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_importUsers();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_codeExecution();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_ldifFile();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_configFile();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_destMedia();

		this.single_setAttributeProperties_LDIFGroupImportCronJob_dumpMedia();

		// LDIFImportJob and LDIFGroupImportJob get type properties but no attribute calls, since
		// performModifyTypes gave them no attributes.
		final Map customPropsMap3 = new java.util.HashMap();
		setItemTypeProperties("LDIFImportJob",false,true,true,null,customPropsMap3);

		final Map customPropsMap4 = new java.util.HashMap();
		setItemTypeProperties("LDIFGroupImportJob",false,true,true,null,customPropsMap4);

		final Map customPropsMap5 = new java.util.HashMap();
		// The flags change to true, true, false, and ConfigProxyMetaType is named again. These
		// match the arguments LDAPConfigProxyItem was created with in performCreateTypes.
		setItemTypeProperties("LDAPConfigProxyItem",true,true,false,"ConfigProxyMetaType",customPropsMap5);

		// Each of these 24 calls sets the externalQualifier, storeInDatabase and needRestart
		// entries that its own method builds.
		this.single_setAttributeProperties_LDAPConfigProxyItem_minimumFailbackTime();

		this.single_setAttributeProperties_LDAPConfigProxyItem_localAccountsOnly();

		this.single_setAttributeProperties_LDAPConfigProxyItem_poolInitsize();

		this.single_setAttributeProperties_LDAPConfigProxyItem_poolPrefsize();

		this.single_setAttributeProperties_LDAPConfigProxyItem_poolMaxsize();

		this.single_setAttributeProperties_LDAPConfigProxyItem_poolTimeout();

		this.single_setAttributeProperties_LDAPConfigProxyItem_poolEnabled();

		this.single_setAttributeProperties_LDAPConfigProxyItem_loginField();

		this.single_setAttributeProperties_LDAPConfigProxyItem_jndiFactory();

		this.single_setAttributeProperties_LDAPConfigProxyItem_socketFactory();

		this.single_setAttributeProperties_LDAPConfigProxyItem_cacerts();

		this.single_setAttributeProperties_LDAPConfigProxyItem_clientcerts();

		this.single_setAttributeProperties_LDAPConfigProxyItem_caKeystorePwd();

		this.single_setAttributeProperties_LDAPConfigProxyItem_clientKeystorePwd();

		this.single_setAttributeProperties_LDAPConfigProxyItem_caKeystoreType();

		this.single_setAttributeProperties_LDAPConfigProxyItem_clientKeystoreType();

		this.single_setAttributeProperties_LDAPConfigProxyItem_jndiVersion();

		this.single_setAttributeProperties_LDAPConfigProxyItem_jndiAuthentication();

		this.single_setAttributeProperties_LDAPConfigProxyItem_jndiPrincipals();

		this.single_setAttributeProperties_LDAPConfigProxyItem_jndiCredentials();

		this.single_setAttributeProperties_LDAPConfigProxyItem_securityProtocol();

		this.single_setAttributeProperties_LDAPConfigProxyItem_serverUrl();

		this.single_setAttributeProperties_LDAPConfigProxyItem_serverRootDN();

		this.single_setAttributeProperties_LDAPConfigProxyItem_jndiConnectTimeout();

		final Map customPropsMap6 = new java.util.HashMap();
		// Principal and User are existing types, so they go through changeMetaType with a null
		// meta type instead of setItemTypeProperties before their new attributes are configured.
		changeMetaType("Principal",null,customPropsMap6);

		this.single_setAttributeProperties_Principal_ldapsearchbase();

		this.single_setAttributeProperties_Principal_DN();

		this.single_setAttributeProperties_Principal_CN();

		final Map customPropsMap7 = new java.util.HashMap();
		changeMetaType("User",null,customPropsMap7);

		this.single_setAttributeProperties_User_ldapaccount();

		this.single_setAttributeProperties_User_domain();

		this.single_setAttributeProperties_User_ldaplogin();

		// The media types come after Principal and User. Only LDIFMedia has an attribute to
		// configure, the redeclared catalogVersion.
		final Map customPropsMap8 = new java.util.HashMap();
		setItemTypeProperties("ConfigurationMedia",false,true,true,null,customPropsMap8);

		final Map customPropsMap9 = new java.util.HashMap();
		setItemTypeProperties("LDIFMedia",false,true,true,null,customPropsMap9);

		this.single_setAttributeProperties_LDIFMedia_catalogVersion();

		// Enumeration defaults come last, after every value exists. Each call passes true, true
		// and null.
		setDefaultProperties("LDIFImportModeEnum",true,true,null);

		setDefaultProperties("LDAPVersionEnum",true,true,null);

		setDefaultProperties("JNDIAuthenticationEnum",true,true,null);

		setDefaultProperties("SearchOperationEnum",true,true,null);

		setDefaultProperties("PersonObjectClassEnum",true,true,null);

		setDefaultProperties("GroupObjectClassEnum",true,true,null);
	}

	// The attribute-property methods for both cron job types use one argument pattern: false,
	// three nulls, true, true, a null descriptor type, an empty custom map and a trailing null.
	// Only the type and qualifier differ.
	public void single_setAttributeProperties_LDIFImportCronJob_searchbase() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","searchbase",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_ldapquery() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","ldapquery",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_resultfilter() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","resultfilter",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_importmode() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","importmode",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_ldifFile() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","ldifFile",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_configFile() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","configFile",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_configFile2() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","configFile2",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_destMedia() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","destMedia",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFImportCronJob_dumpMedia() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFImportCronJob","dumpMedia",false,null,null,null,true,true,null,customPropsMap,null);
	}

	// Same pattern as for LDIFImportCronJob. The seven shared qualifiers must be configured again
	// because they belong to a separate type.
	public void single_setAttributeProperties_LDIFGroupImportCronJob_searchbase() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","searchbase",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_ldapquery() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","ldapquery",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_resultfilter() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","resultfilter",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_userSearchFieldQualifier() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","userSearchFieldQualifier",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_userRootDN() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","userRootDN",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_userResultfilter() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","userResultfilter",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_importUsers() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","importUsers",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_codeExecution() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","codeExecution",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_ldifFile() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","ldifFile",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_configFile() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","configFile",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_destMedia() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","destMedia",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFGroupImportCronJob_dumpMedia() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("LDIFGroupImportCronJob","dumpMedia",false,null,null,null,true,true,null,customPropsMap,null);
	}

	// Each configuration attribute carries three custom entries. externalQualifier is a key such
	// as minimum.fail.backtime for minimumFailbackTime, storeInDatabase is TRUE and needRestart is
	// FALSE for all 24 attributes. ConfigAttributeDescriptor is repeated so that it matches the
	// descriptor type given at creation.
	public void single_setAttributeProperties_LDAPConfigProxyItem_minimumFailbackTime() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","minimum.fail.backtime");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","minimumFailbackTime",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_localAccountsOnly() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","local.accounts.only");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","localAccountsOnly",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_poolInitsize() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","pool.init.size");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","poolInitsize",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_poolPrefsize() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","pool.pref.size");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","poolPrefsize",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_poolMaxsize() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","pool.max.size");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","poolMaxsize",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_poolTimeout() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		// The external key spells the word as time.out, so any lookup of this attribute by key
		// must use pool.time.out exactly.
		customPropsMap.put("externalQualifier","pool.time.out");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","poolTimeout",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_poolEnabled() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","pool.enabled");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","poolEnabled",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_loginField() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","login.field");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","loginField",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_jndiFactory() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","jndi.factory");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","jndiFactory",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_socketFactory() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","socket.factory");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","socketFactory",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_cacerts() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		// From cacerts through clientKeystoreType, the external qualifier is the attribute
		// qualifier itself rather than a dotted form.
		customPropsMap.put("externalQualifier","cacerts");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","cacerts",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_clientcerts() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","clientcerts");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","clientcerts",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_caKeystorePwd() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","caKeystorePwd");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","caKeystorePwd",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_clientKeystorePwd() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","clientKeystorePwd");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","clientKeystorePwd",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_caKeystoreType() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","caKeystoreType");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","caKeystoreType",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_clientKeystoreType() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","clientKeystoreType");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","clientKeystoreType",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	// The values of jndiVersion come from LDAPVersionEnum, which performCreateObjects fills with
	// v2 and v3.
	public void single_setAttributeProperties_LDAPConfigProxyItem_jndiVersion() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","jndi.version");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","jndiVersion",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_jndiAuthentication() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","jndi.authentication");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","jndiAuthentication",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_jndiPrincipals() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","jndi.principals");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","jndiPrincipals",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_jndiCredentials() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","jndi.credentials");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","jndiCredentials",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_securityProtocol() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","security.protocol");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","securityProtocol",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	// The StringCollection value of serverUrl is linked to the single external key server.url.
	public void single_setAttributeProperties_LDAPConfigProxyItem_serverUrl() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","server.url");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","serverUrl",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_serverRootDN() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		customPropsMap.put("externalQualifier","server.root.dn");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","serverRootDN",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	public void single_setAttributeProperties_LDAPConfigProxyItem_jndiConnectTimeout() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		// Unlike the other keys, this one carries an ldap. prefix and spells out
		// connection.timeout, so it does not follow the attribute name jndiConnectTimeout word for
		// word.
		customPropsMap.put("externalQualifier","ldap.jndi.connection.timeout");
		customPropsMap.put("storeInDatabase",Boolean.TRUE);
		customPropsMap.put("needRestart",Boolean.FALSE);
		setAttributeProperties("LDAPConfigProxyItem","jndiConnectTimeout",false,null,null,null,true,true,"ConfigAttributeDescriptor",customPropsMap,null);
	}

	// The Principal and User attribute properties use the same plain argument pattern as the cron
	// job attributes.
	public void single_setAttributeProperties_Principal_ldapsearchbase() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("Principal","ldapsearchbase",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_Principal_DN() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("Principal","DN",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_Principal_CN() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("Principal","CN",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_User_ldapaccount() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		// Passes Boolean.FALSE as the default value along with its source-text form
		// "Boolean.FALSE". This is the only attribute in the class given a default.
		setAttributeProperties("User","ldapaccount",false,Boolean.FALSE,"Boolean.FALSE",null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_User_domain() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("User","domain",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_User_ldaplogin() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		setAttributeProperties("User","ldaplogin",false,null,null,null,true,true,null,customPropsMap,null);
	}

	public void single_setAttributeProperties_LDIFMedia_catalogVersion() throws JaloBusinessException
	{
		final Map customPropsMap = new java.util.HashMap();
		// The third argument is true here and false for every other attribute. That matches
		// catalogVersion being the one redeclared attribute.
		setAttributeProperties("LDIFMedia","catalogVersion",true,null,null,null,true,true,null,customPropsMap,null);
	}

}
