/*
 * Renders a memo property as a label cell and a textarea holding the escaped shown value. A "..."
 * button passes the field name and intMaxlen to the page's detailinput script.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropMemoView extends AbspropViewhelper
{
	public PropMemoView ( PropertyVO viewpvo )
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
		// On each key press the text is cut to intMaxlen characters when longer; with intMaxlen
		// 20, a 21-character value becomes its first 20 characters.
		_htmlbuf.append( "<textarea style='height:20;width:123' id='"
				+ _viewpvo.getPropertyname() + "' name='" + _viewpvo.getPropertyname() + "'"
				+ " onKeyDown=\"if (this.value.length>" + intMaxlen + "){ this.value=this.value.slice(0," + intMaxlen
				+ ") }\""
				+ ">\r\n" );
		_htmlbuf.append( escapeHtml( strShowValue ) );
		_htmlbuf.append( "</textarea>\r\n" );
		// intMaxlen is passed as a quoted string, so detailinput receives the limit as text.
		_htmlbuf
				.append( "<input type='button' name='button' style='width:25px;' onClick=\"detailinput('"
						+ _viewpvo.getPropertyname() + "','" + intMaxlen + "');\" value='...'>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		_htmlbuf.append( "\r\n" );
		return _htmlbuf.toString();
	}
}
