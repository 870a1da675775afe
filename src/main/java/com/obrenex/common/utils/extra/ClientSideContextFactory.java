package com.obrenex.common.utils.extra;

import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;

/**
 * Builds a Spring context from a Spring XML configuration on the classpath, whose ${...}
 * placeholders are filled from a properties file. A missing file of either kind is an error.
 */
public class ClientSideContextFactory {

    private final GenericApplicationContext applicationContext = new GenericApplicationContext();

    /**
     * @param propertiesFileName path of the properties file
     * @param springConfigResourceName classpath name of the Spring XML configuration
     */
    public ClientSideContextFactory(String propertiesFileName, String springConfigResourceName) {
        PropertySourcesPlaceholderConfigurer placeholders = new PropertySourcesPlaceholderConfigurer();
        placeholders.setLocation(new FileSystemResource(propertiesFileName));
        applicationContext.addBeanFactoryPostProcessor(placeholders);
        new XmlBeanDefinitionReader(applicationContext).loadBeanDefinitions(new ClassPathResource(springConfigResourceName));
        applicationContext.refresh();
    }

    public GenericApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
