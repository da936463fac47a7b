/*
 * Renders a schema-time property like the text view: a label cell, then a plain text input holding
 * the escaped shown value with any readonly markup, then the addrefermark output. No date or time
 * picker is attached.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropSchematimeView extends AbspropViewhelper
{
	public PropSchematimeView ( PropertyVO viewpvo )
	{
		super( viewpvo );
	}

	@Override
	public String tohtmlview ()
	{
		_htmlbuf.append( "<td height=\"30\">\r\n" );
		_htmlbuf.append( "<div align=\"right\">\r\n" );
		nullablemark();
		_htmlbuf.append( "<span class=\"style2\">\r\n" + _viewpvo.getLocalName() + "\ufffd\ufffd</span>\r\n" );// 将字段名转成汉字显示
		_htmlbuf.append( "</div>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		_htmlbuf.append( "<td height=\"30\">\r\n" );
		// The shown value is escaped because it sits inside a double-quoted value attribute.
		_htmlbuf.append( "<input id=\""
				+ _viewpvo.getPropertyname() + "\"class=botline type=\"text\" size=\"16\"\t" + "name=\""
				+ _viewpvo.getPropertyname() + "\"" + " value=\"" + escapeHtml( strShowValue ) + "\" id=" + _viewpvo.getPropertyname()
				+ readonlyhtml()
				+ ">\r\n" );
		// 判断是否有引用
		addrefermark();
		_htmlbuf.append( "</td>\r\n" );
		return _htmlbuf.toString();
	}

}
