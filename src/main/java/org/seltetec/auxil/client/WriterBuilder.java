/*
 * Declares one method, getWriter, through which implementations supply an IWriteConnector.
 */
package org.seltetec.auxil.client;

import org.seltetec.core.IWriteConnector;

public interface WriterBuilder {
	
	public IWriteConnector getWriter();


}
