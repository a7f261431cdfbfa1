package com.state.util.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JPropertiesUtil {
	// Reads the properties file from the classpath; null when the file or the key is missing.
	public static String getValue(String fileName, String key){
		// The file is opened and parsed again on every call; nothing is cached.
		Properties properties=new Properties();
		try(InputStream in=JPropertiesUtil.class.getClassLoader().getResourceAsStream(fileName)){
			if(in==null){
				return null;
			}
			properties.load(in);
		}catch(IOException e){
			return null;
		}
		return properties.getProperty(key);
	}
}
