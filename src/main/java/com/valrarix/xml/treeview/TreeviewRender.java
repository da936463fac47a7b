/*
 * Renders tree nodes as HTML fragments: one div for a single node, or one div for each direct
 * child when a node is expanded. Nodes with children call the page's getSubTree script with their
 * id. Leaves link to the query action, which opens in the operatearea frame.
 */
package com.valrarix.xml.treeview;

import com.valrarix.xml.treeview.inter.TreeElementInf;

import java.util.Iterator;

public class TreeviewRender {
	/**
	 * Whether the node has children decides two things: whether it gets the plus icon with its
	 * click handler, and whether the link itself expands. A node without children gets a blank
	 * spacer and a link that does nothing.
	 */
	public static String getHtmlTreeView(TreeElementInf treeElement){
		StringBuffer treebuf=new StringBuffer();
		treebuf.append("<div id="+treeElement.getID()+">");
		if(treeElement.hasSubElement()){
			treebuf.append("<img src=/image/treeimg/plus.gif onClick=\"getSubTree('"+treeElement.getID()+"')\">");
		}else{
			treebuf.append("<img src=/image/treeimg/blank.gif>");
		}
		treebuf.append("<img src=/image/treeimg/folder.gif><a href=\"#\"");
		if(treeElement.hasSubElement()){
			treebuf.append(" onClick=\"getSubTree('"+treeElement.getID()+"')\"");
		}
		treebuf.append(">"+treeElement.getChnNodeEnttName()+"</a>");
		treebuf.append("</div>");
		return treebuf.toString();
	}
	
	/**
	 * Emits only one level; deeper levels come from further getSubTree calls with a child's id. A
	 * node with no children yields an empty string.
	 */
	public static String getajaxsubhtmltreeview(TreeElementInf parTreeElement){
		StringBuffer content=new StringBuffer();
		Iterator itr=parTreeElement.getChildrenElements();
		while(itr.hasNext()){
			TreeElementInf treeEle=(TreeElementInf)itr.next();
			content.append("<div id="+treeEle.getID()+">");
		if(treeEle.hasSubElement()){
			content.append("<img src=/image/treeimg/plus.gif onClick=\"getSubTree('"+treeEle.getID()+"')\">");
			content.append("<img src=/image/treeimg/folder.gif ><a href=\"#\"");
			content.append(" onClick=\"getSubTree('"+treeEle.getID()+"')\"");
		}else{
			content.append("<img src=/image/treeimg/blank.gif>");
			content.append("<img src=/image/treeimg/sheet.gif >");
			content.append("<a href=\"/inisimplequery.do?enttbussid="+treeEle.getID()+"\"   target=\"operatearea\"");
		}
		content.append(">"+treeEle.getChnNodeEnttName()+"</a>");
		content.append("</div>");
		}				
		return content.toString();
	}
}
