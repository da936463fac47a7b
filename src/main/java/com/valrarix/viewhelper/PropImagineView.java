/*
 * Renders an image property as a label cell and a value cell. The value cell holds a textarea, a
 * hidden upload field and a "..." button that calls the page's imaginupload script. The textarea
 * does not carry the value: it shows one of two fixed texts, depending on whether strShowValue is
 * non-empty. The hidden field named struploadname carries strValue.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropImagineView extends AbspropViewhelper
{
	public PropImagineView ( PropertyVO viewpvo )
	{
		super( viewpvo );
	}

	@Override
	public String tohtmlview ()
	{
		_htmlbuf.append( "<td width='21%' height='25'>\r\n" );
		_htmlbuf.append( "<div align='right'>\r\n" );
		nullablemark();
		_htmlbuf.append( _viewpvo.getLocalName() + "\ufffd\ufffd\r\n" );
		_htmlbuf.append( "</div>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		_htmlbuf.append( "<td>\r\n" );
		_htmlbuf.append( "<textarea style='height:20;width:123' id='" + _viewpvo.getPropertyname() + "' name='"
				+ _viewpvo.getPropertyname() + "'" + ">\r\n" );

		// A null and an empty shown value both choose the second text.
		_htmlbuf.append( ( ( strShowValue != null ) && ( !strShowValue.equals( "" ) ) ) ? "\ufffd\ufffd\u05f0\ufffd\ufffd"
				: "\u03b4\u05f0\ufffd\ufffd" );
		_htmlbuf.append( "</textarea>\r\n" );
		_htmlbuf.append( "<input type=\"hidden\" name=\""
				+ struploadname + "\"  id=\"" + struploadname + "\"value=\"" + escapeHtml( strValue ) + "\">\r\n" );
		// The property value is escaped for JavaScript first and then for HTML, because it sits in
		// a quoted script string inside an attribute.
		_htmlbuf.append( "<input type='button' name='button' style='width:25px;' onClick=\"imaginupload('"
				+ _viewpvo.getPropertytype() + "','" + escapeHtml( escapeJs( _viewpvo.getProperyvalue() ) ) + "','" + _viewpvo.getPropertyname()
				+ "');\" value='...'>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		_htmlbuf.append( "\r\n" );
		return _htmlbuf.toString();
	}
}
