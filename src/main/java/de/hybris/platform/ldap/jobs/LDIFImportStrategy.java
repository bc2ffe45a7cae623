/*
 * Contract for LDIF imports: one method takes a stored LDIF media, two take a query-property map,
 * and each may throw LDAPImportException.
 */
package de.hybris.platform.ldap.jobs;

import de.hybris.platform.ldap.model.LDIFMediaModel;

import java.util.Map;

public interface LDIFImportStrategy
{


	void executeFileBasedImport(LDIFMediaModel ldifMediaModel) throws LDAPImportException;

	void executeFileSearchBasedImport(Map<String,String> queryProperties) throws LDAPImportException;

	void executeFileSearchBasedUserImport(Map<String,String> queryProperties) throws LDAPImportException;

}
