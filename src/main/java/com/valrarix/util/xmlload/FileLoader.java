/*
 * Reads an XML file with dom4j from either the class path, the default, or the file system, a
 * choice fixed per instance by _loadfrompackage. Both load methods open the stream, parse it and
 * close it in a finally block. When parsing fails with a DocumentException, they log it and return
 * null.
 */
package com.valrarix.util.xmlload;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class FileLoader {
	private  final static Logger log = Logger.getLogger(FileLoader.class);
	private boolean _loadfrompackage = true;
	public FileLoader(boolean frompackage) {
		_loadfrompackage = frompackage;
	}

	public FileLoader() {

	}

	public Node loadXml(String path) {
		SAXReader saxReader = new SAXReader();
		InputStream ins = null;
		try {
			if (_loadfrompackage) {
				ins = getResource(path);
			} else {
				ins = loadXmlbyFile(path);
			}
			// Only the root element is returned; loadXmltodoc returns the whole Document.
			return saxReader.read(ins).getRootElement();
		} catch (DocumentException e) {
			log.error("Parse xml file:[" + path + "] error!");
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, so the stream is closed before the caller uses the
			// result.
			close(ins);
		}

		return null;
	}

	public Document loadXmltodoc(String path) {
		SAXReader saxReader = new SAXReader();
		Document doc = null;
		InputStream ins = null;
		try {
			if (_loadfrompackage) {
				ins = getResource(path);
			} else {
				ins = loadXmlbyFile(path);
			}
			doc = saxReader.read(ins);
			return doc;
		} catch (DocumentException e) {
			log.error("Parse xml file:[" + path + "] error!");
			e.printStackTrace();

		} finally {
			close(ins);
		}
		return null;
	}

	/**
	 * Accepts null, which both loaders may pass when the resource or file was not found.
	 */
	private void close(InputStream ins) {
		try {
			if (ins != null) {
				ins.close();
			}
		} catch (IOException e) {
			log.error("Close xml file error!");
		}
	}

	private InputStream getResource(String path) {
		// Resolved by the class loader, so the path is relative to the class-path root; returns
		// null if nothing is found.
		return FileLoader.class.getClassLoader().getResourceAsStream(path);
	}

	private InputStream loadXmlbyFile(String filepath) {
		FileInputStream inputfile = null;
		try {
			inputfile = new FileInputStream(filepath);
		} catch (FileNotFoundException e) {
			log.error("Parse xml file:[" + filepath + "] error!");
			e.printStackTrace();
		}
		// Null when the file is missing; the error is logged here and the caller goes on with the
		// null stream.
		return inputfile;
	}

}
