/*
 * Renders a password property as a label cell and a password input, followed by whatever
 * addrefermark writes. The input's value is always written empty, so the current value never
 * reaches the page and must be retyped.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropPasswordView extends AbspropViewhelper
{
	public PropPasswordView ( PropertyVO viewpvo )
	{
		super( viewpvo );
	}

	@Override
	public String tohtmlview ()
	{
		_htmlbuf.append( "<td height=\"30\">\r\n" );
		_htmlbuf.append( "<div align=\"right\">\r\n" );
		nullablemark();
		_htmlbuf.append( "<span class=\"style2\">\r\n" + _viewpvo.getLocalName() + "\ufffd\ufffd</span>\r\n" );
		_htmlbuf.append( "</div>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		_htmlbuf.append( "<td height=\"30\">\r\n" );
		_htmlbuf.append( "<input id=\""
				+ _viewpvo.getPropertyname() + "\"class=botline type=\"password\" size=\"16\"\t" + "name=\""
				+ _viewpvo.getPropertyname() + "\""
				+ " value=\"\" id=" + _viewpvo.getPropertyname() + readonlyhtml() + ">\r\n" );
		// addrefermark writes into the value cell after the input and before the cell closes.
		addrefermark();
		_htmlbuf.append( "</td>\r\n" );
		return _htmlbuf.toString();
	}
}
