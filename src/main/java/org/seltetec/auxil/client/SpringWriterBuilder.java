/*
 * Supplies an IWriteConnector by loading a Spring XML bean definition file from the file-system
 * path given to the constructor and returning its bean named Writer; a connector already held in
 * the field is returned first.
 */
package org.seltetec.auxil.client;

import org.seltetec.core.IWriteConnector;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

public class SpringWriterBuilder implements WriterBuilder {

	private IWriteConnector writeConnector;

	private String configURI;
	
	public SpringWriterBuilder(String writerConfigURI) {
		this.configURI = writerConfigURI;
	}

	public IWriteConnector getWriter() {
		if (writeConnector != null) {
			return writeConnector;
		}
		Resource resource = new FileSystemResource(configURI);
		XmlBeanFactory beanFactory = new XmlBeanFactory(resource);	
		return (IWriteConnector) beanFactory.getBean("Writer");
	}
}
