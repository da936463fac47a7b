/*
 * Base for the helpers that render one PropertyVO as HTML table cells. The constructor stores the
 * property and derives display values once through init. Subclasses append markup to the shared
 * _htmlbuf in tohtmlview. They may also use the helpers here for the required-field marker, the
 * read-only attributes, the reference icon and escaping.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyType;
import com.valrarix.viewvo.property.PropertyVO;

public abstract class AbspropViewhelper {
	protected  PropertyVO   _viewpvo;
	/**
	 * The buffer is never cleared, so calling a render method twice returns the first markup
	 * followed by a second copy.
	 */
	protected  StringBuffer _htmlbuf = new StringBuffer();
	String  strShowValue = null;
	String  intMaxlen = null;
	Object  strValue = null;
	String  strCodeName = null;
	String  struploadname = null;
	boolean isref = false;
	String refentity = null;
	public AbspropViewhelper(PropertyVO viewpvo){
		_viewpvo = viewpvo;
		init();
	}
	
	/**
	 * Replaces only the property; the fields that init derived from the constructor's property
	 * keep their values.
	 */
	protected  void setproperty(PropertyVO viewpvo){
		_viewpvo = viewpvo;
	}
	
	private void init(){
		 // Example: a property BIRTH with no length and no value gets maxlen "20", value "", and
		 // the names BIRTH_code and BIRTH_upload.
		 strShowValue = _viewpvo.getShowvalue()==null?"":_viewpvo.getShowvalue();
		 intMaxlen = _viewpvo.getProplength() ==null?"20":_viewpvo.getProplength();
		 strValue = _viewpvo.getProperyvalue()==null?"":_viewpvo.getProperyvalue();
		 strCodeName = _viewpvo.getPropertyname()+"_code";
		 struploadname = _viewpvo.getPropertyname()+"_upload";
		 // isref is true only when the reference entity is non-blank after trimming.
		 isref = !_viewpvo.getRefentity().trim().equals("");
		 if(isref) refentity = _viewpvo.getRefentity();
	}
	
	
	public abstract  String  tohtmlview();
	/**
	 * @功能描述:<br>
	 *          以html的形式返回 相应的查询界面条件
	 */
	public  String  tosimplequeryhtmlview(){
		
		return "";
	}
	
	
	void nullablemark(){
		if(! _viewpvo.isIsnullable() ){
			_htmlbuf.append("<font color=\"#FF0000\" title=\"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\" >\ufffd\ufffd</font>" );
		}
	}
	
	/**
	 * Returns an empty string when the field is editable and not dictionary read-only. Otherwise a
	 * combo-box dictionary gets disabled, because select elements ignore readonly, and other
	 * inputs get readonly.
	 */
	String readonlyhtml() {
		if(_viewpvo.isEditable() && !_viewpvo.isDictreadonly())
			return "";
		else {
		    if( _viewpvo.getDicttype().equals(String.valueOf(PropertyType.DICT_TYPECOMBOX))){
		    	return " disabled='disabled' ";
		    }else
		    	return " readonly='readonly' ";
		}
	}
	
	void addrefermark(){
		if(_viewpvo.getRefentity()!= null && (!_viewpvo.getRefentity().equals(""))){
			 _htmlbuf.append("<img src='../image/reference_ico.gif' border='0' style='cursor:hand' align='absmiddle'" +
		  			" alt='\ufffd\ufffd\ufffd\ufffd' onclick=\"referToAnother('"+_viewpvo.getRefentity()+"','"+_viewpvo.getPropertyname()+"','"+_viewpvo.getPropertyname()+".value')\">\r\n");
		}
	}

	/**
	 * Escapes the five HTML-special characters; null renders as the text null. Example: a<b"c
	 * becomes a&lt;b&quot;c.
	 */
	static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuffer buf = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Escapes backslash, both quotes and line breaks for use inside a JavaScript string literal;
	 * pair it with escapeHtml when the literal sits in an HTML attribute.
	 */
	static String escapeJs(Object value) {
		String s = String.valueOf(value);
		StringBuffer buf = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': buf.append("\\\\"); break;
			case '\'': buf.append("\\'"); break;
			case '"': buf.append("\\\""); break;
			case '\n': buf.append("\\n"); break;
			case '\r': buf.append("\\r"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
