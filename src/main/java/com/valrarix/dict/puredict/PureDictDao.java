package com.valrarix.dict.puredict;

import java.util.List;

/**
 *         根据字典名称加载对应字典内容。到字典对象中用来做数据加载。
 *         通过该接口，达到了字典引擎与具体字典内容加载方式无关的目的。
 * 
 */
public interface PureDictDao {
	/**
	 * 字典对象从外部加载字典内容的方法
	 * @param dictname 字典名称
	 * @return 用dm mc py pid四个字段，存储在map里的字典内容
	 */
	public List getDictcontent(String dictname);
}
