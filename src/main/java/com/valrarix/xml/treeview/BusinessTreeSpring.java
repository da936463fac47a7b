/*
 * Builds an in-memory tree of TreeElementInf nodes from the shared dom4j root that BussTreeLoader
 * returns. It builds either the whole tree or only the nodes and operations that a right string
 * grants. Construction walks the XML recursively, records each kept node in a map keyed by its OID
 * for later lookup, and starts the current element at the root. Callers then move the current
 * element, either by passing a node or by giving its id.
 */
package com.valrarix.xml.treeview;

import com.valrarix.xml.treeview.impl.ElementOperate;
import com.valrarix.xml.treeview.impl.TreeElementImpl;
import com.valrarix.xml.treeview.inter.BusinessTreeInter;
import com.valrarix.xml.treeview.inter.ElementOperateInt;
import com.valrarix.xml.treeview.inter.TreeElementInf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Element;
import org.dom4j.Node;

public class BusinessTreeSpring implements BusinessTreeInter{
	private Logger _log=Logger.getLogger(BusinessTreeSpring.class);
	/**
	 * Read once per instance when the fields are initialised, before the constructor body runs, so
	 * a reload in BussTreeLoader affects only trees built afterwards.
	 */
	private Node _rootNode=BussTreeLoader.getRootTree();
	private  TreeElementInf _currentElement;//当期运行节点
	private  TreeElementInf _rootElement;
	
	
	/**
	 * Keys are node OIDs; a duplicate OID in the XML overwrites the earlier entry, so a lookup
	 * returns the node visited last. In user mode only granted nodes are stored.
	 */
	private Map _elementMap=new HashMap();
	/**
	 * Set only by the user-tree constructor; it stays null in an all-tree instance, which never
	 * reads it.
	 */
	private TreeStructBuilder _userTreestruct;
	public static BusinessTreeSpring getInstanceUserTree(String userright){
		
		return  new BusinessTreeSpring(userright);
	}
	private BusinessTreeSpring(String userright){
		_userTreestruct=new TreeStructBuilder(userright);
		initbussUserTree();
	}
	
	public static BusinessTreeSpring getInstanceAllTree(){
		return  new BusinessTreeSpring();	
	}
	private BusinessTreeSpring(){		
		this.initbussAlltree();
	}
	private void initbussUserTree() {		
		_rootElement=this.loadUserBusstreeEle((Element)_rootNode);
		_currentElement=_rootElement;
	}
	private void initbussAlltree() {		
		_rootElement=this.loadAllBusstreeEle((Element)_rootNode);
		_currentElement=_rootElement;
	}
	
	/**
	 * Returns null when the node's OID is not in the right string, and the children are visited
	 * only after that check, so the whole subtree is pruned. Example: with right "A:o1|B" and A
	 * holding B and C, the result is A with operation o1 and child B, while C and everything below
	 * it are dropped.
	 */
	private TreeElementInf loadUserBusstreeEle(Element emt) {
		TreeElementInf element=TreeElementImpl.newInstance(emt);		
		 String treenodid=element.getID();

		 // nodes not granted by the user's right string are left out of the tree
		 if(_userTreestruct.getrightElementname(treenodid)==null)
			return null;
		 _log.debug("loadingtree:loaded bussid:["+treenodid+"]");
		_elementMap.put(treenodid,element);
		
		Iterator ir = emt.elementIterator();
		while (ir.hasNext()) {
			Element treeElement = (Element)ir.next();			
	
			if(treeElement.getName().equals("BUSSNODE")){
				if(_userTreestruct.getrightElementname(treenodid)!=null){
				// The child is checked against its own OID inside the recursive call, and a null
				// result is simply not attached.
				TreeElementInf elemeinf=this.loadUserBusstreeEle(treeElement);
				if(elemeinf!=null)
				element.addchild(elemeinf);
				}
			}
			if(treeElement.getName().equals("OPERATE")){
				ElementOperateInt opernode=ElementOperate.newInstance(treeElement);			
				
				String operid=opernode.getOPerateID();
				
				// An id missing from the rights yields an empty set, never null, so contains is
				// always callable here; an operation is kept only if its OID is listed after the
				// node id.
				if(_userTreestruct.getrightElementopSet(treenodid).contains(operid)){
				_log.debug("loadingtree:loaded operate:["+operid+"]");
				element.addOperate(opernode);
				}
			}
		}
		return element;
	}	
	
	
	/**
	 * Keeps every BUSSNODE and OPERATE child in document order and ignores other element names,
	 * with no rights filtering.
	 */
	private  TreeElementInf loadAllBusstreeEle(Element emt) {
		TreeElementInf element=TreeElementImpl.newInstance(emt);				
		_elementMap.put(element.getID(),element);
		
		Iterator ir = emt.elementIterator();
		while (ir.hasNext()) {
			Element treeElement = (Element)ir.next();			
	
			if(treeElement.getName().equals("OPERATE")){
				ElementOperateInt opernode=ElementOperate.newInstance(treeElement);
				
				element.addOperate(opernode);
			}
			if(treeElement.getName().equals("BUSSNODE")){
			element.addchild(this.loadAllBusstreeEle(treeElement));
			}
		}
		return element;
	}


	public TreeElementInf getRootTreeElement() {
		return  this._rootElement;
	}

	public TreeElementInf getCurrentTreeElement() {
		return _currentElement;
	}
	public void setCurrentTreeElement(TreeElementInf currelemet){
		_currentElement=currelemet;
	}
	
	/**
	 * An unknown id only logs an error and leaves the current element as it was.
	 */
	public void SetCurrentTreeElebyid(String ywid){		
		TreeElementInf eleinf=this.gettreeElementbyywid(ywid);
		if(eleinf==null){
			_log.error("******************* THE BUSINESS ID:["+ywid+"] NO MATCH business TreeElement");
		return;
		}
		setCurrentTreeElement(eleinf);
	}
	
	/**
	 * Returns null for ids not in the map, including nodes pruned in user mode.
	 */
	public TreeElementInf gettreeElementbyywid(String ywid) {
		return (TreeElementInf)_elementMap.get(ywid);
	}


	
}
