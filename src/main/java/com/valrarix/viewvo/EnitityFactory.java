/*
 * Loads entity definitions from an XML configuration file and turns a named entry into an EntityVO
 * through XMLEntityParser. The root node is static: the constructor loads it, and refeshentity and
 * every lookup reload it. Lookups, reloads and removals are synchronized on the instance.
 */
package com.valrarix.viewvo;

import com.valrarix.util.xmlload.ConfigsTools;
import com.valrarix.viewvo.entity.EntityVO;
import com.valrarix.viewvo.entity.XMLEntityParser;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Node;

public class EnitityFactory extends AbsEntityLocator
{
 private static final Logger _log = Logger.getLogger(EnitityFactory.class);
 private static Node _rootnode;
 private Map _entityMap=new HashMap();
 private static final String filenames="configfiles/entiy/entitycfg.xml";
 private void getRootTree()
  {
   _rootnode=ConfigsTools.load(filenames,true);
  }
 protected EnitityFactory()
 {
   getRootTree();
 }
 public synchronized EntityVO getEnityVO(String entiyname)
 {
   EntityVO evo=null;
   try
   {
     // Replaces the shared root node before each parse, as refeshentity does.
     _rootnode=ConfigsTools.load(filenames,true);
     XMLEntityParser xmlentity=new XMLEntityParser(entiyname,_rootnode);
     evo=xmlentity.getEntityVO();
     if(evo==null)
      _log.error("not found Entity:["+entiyname+"]");
     // A missing entity is stored with a null value; removeEntity drops the entry.
     _entityMap.put(entiyname,evo);
   }
   catch(Exception ex)
   {
     _log.error("initialize entt error:"+ex.toString());
     // When parsing fails, the error is logged and null is returned.
     ex.printStackTrace();
   }
   return evo;
 }
 public synchronized void refeshentity()
 {
  getRootTree();
 }

 public synchronized void removeEntity(String entityname) {
   _entityMap.remove(entityname);
 }
}
