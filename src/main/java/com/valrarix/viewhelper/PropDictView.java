/*
 * Renders a dictionary-backed property as two table cells: a right-aligned label cell and a value
 * cell. tohtmlview picks the layout from the property's dict type. The common-dialog and
 * multi-dialog types produce a text box, plus picker and clear icons when the dict is editable.
 * Any other type produces a drop-down filled from the named dictionary. Every branch appends to
 * the inherited _htmlbuf. Each branch keeps the stored code in a hidden input named strCodeName,
 * separate from the visible text taken from strShowValue.
 */
package com.valrarix.viewhelper;

import com.valrarix.dict.DictLocator;
import com.valrarix.dict.dictionary.DictionayInter;
import com.valrarix.dict.item.DictItemInter;
import com.valrarix.viewvo.property.PropertyType;
import com.valrarix.viewvo.property.PropertyVO;

import java.util.Iterator;

public class PropDictView extends AbspropViewhelper
{

	public PropDictView ( PropertyVO viewpvo )
	{
		super( viewpvo );

	}

	@Override
	public String tohtmlview ()
	{
		// The dict type is compared as text against String.valueOf of the constant, so it must
		// match that text exactly with no padding; a null dict type throws here.
		if ( _viewpvo.getDicttype().equals( String.valueOf( PropertyType.DICT_COMMDIALOG ) ) )
		{
			return tocommdiadict();
		}
		if ( _viewpvo.getDicttype().equals( String.valueOf( PropertyType.DICT_MULTIDIALOG ) ) )
		{
			return tomultidict();
		}
		// Any other dict type, including an empty one, falls back to the drop-down.
		return tocomboxdict();
	}

	private String tocomboxdict ()
	{
		DictionayInter dict = DictLocator.getInstance().getDictionary(
				_viewpvo.getDictname() );
		Iterator dicitr = null;
		// A filter that is non-blank after trimming selects the filtered item list; a blank or
		// spaces-only filter uses the full list, and a null filter throws on trim.
		if ( _viewpvo.getDictfilter().trim().length() > 0 )
		{
			dicitr = dict.getfiterItems( _viewpvo.getDictfilter() );
		}else
		{
			dicitr = dict.getItems();
		}

		_htmlbuf.append( "<td width=\"15%\" height=\"30\">\r\n" );
		_htmlbuf.append( "<div align=\"right\">\r\n" );
		nullablemark();
		_htmlbuf.append( "<span class=\"style2\">\r\n" + _viewpvo.getLocalName() + "\ufffd\ufffd</span>\r\n" );
		_htmlbuf.append( "</div>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		// 包裹值域标记
		_htmlbuf.append( "<td width=\"18%\" height=\"30\">\r\n" );
		_htmlbuf.append( "<font color=\"000080\"> \r\n" );
		// On change, the chosen option's dictcode attribute is copied into the hidden code field,
		// so the code is kept even when the selected option's value is display text rather than a
		// code.
		_htmlbuf.append( "<select style=\"width:123\"" + super.readonlyhtml() + " name='" + _viewpvo.getPropertyname()
				+ "' onchange=\"javascript:"
				// 下拉框动态变值的时候动态赋予字段隐藏控件的值
				+ strCodeName + ".value=this.options[this.selectedIndex].dictcode;\" id=\""
				+ _viewpvo.getPropertyname() + "\">\r\n" );
		// The first option stands for the current value and is pre-selected: its value is the
		// shown text and its dictcode is the stored code.
		_htmlbuf.append( "<OPTION value=\"" + escapeHtml( strShowValue )
				+ "\" dictcode=\"" + escapeHtml( strValue ) + "\"" );
		// With no shown value, the pre-selected first option carries the fixed label; otherwise it
		// shows the current text, and a second option with empty value and dictcode follows so the
		// field can be emptied.
		if ( strShowValue.equals( "" ) )
		{
			_htmlbuf.append( " selected>--\u0461\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd--</OPTION>\r\n" );
		}else
		{
			_htmlbuf.append( " selected>\r\n" );
			_htmlbuf.append( escapeHtml( strShowValue ) + "</OPTION>\r\n" );
			_htmlbuf
					.append( "<OPTION value=\"\" dictcode=\"\">--\u0461\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd--</OPTION>" );
		}
		// For each dictionary item, both value and dictcode come from getDM and the label from
		// getMC, all HTML-escaped.
		while ( dicitr.hasNext() )
		{
			DictItemInter dictitem = (DictItemInter) dicitr.next();
			_htmlbuf.append( "<option value=\"" + escapeHtml( dictitem.getDM() ) + "\"" );
			_htmlbuf.append( " dictcode=\"" + escapeHtml( dictitem.getDM() ) + "\">" );
			_htmlbuf.append( escapeHtml( dictitem.getMC() ) );
			_htmlbuf.append( "</option>\r\n" );
		}
		_htmlbuf.append( "</select>\r\n" );
		_htmlbuf.append( "</font>\r\n" );
		// The hidden code field starts with strValue, so submitting without touching the select
		// keeps the existing code.
		_htmlbuf.append( "<input type=\"hidden\" name=\""
				+ strCodeName + "\"id=\"" + strCodeName + "\" value=\"" + escapeHtml( strValue ) + "\">\r\n" );
		// 放置存储代码的隐藏域
		_htmlbuf.append( "</td>\r\n" );
		return _htmlbuf.toString();

	}

	private String tocommdiadict ()
	{
		_htmlbuf.append( "<td width=\"15%\" height=\"30\">\r\n" );
		_htmlbuf.append( "<div align=\"right\">\r\n" );
		nullablemark();

		_htmlbuf.append( "<span class=\"style2\">\r\n" + _viewpvo.getLocalName()
				+ "\ufffd\ufffd</span>\r\n" );
		_htmlbuf.append( "</div>\r\n" );
		_htmlbuf.append( "</td>\r\n" );
		_htmlbuf.append( "<td width=\"18%\" height=\"30\">\r\n" );
		_htmlbuf.append( "<input type=\"text\" "
				+ super.readonlyhtml() + " name=\"" + _viewpvo.getPropertyname() + "\" size=\"16\" value=\""
				+ escapeHtml( strShowValue )
				+ "\" id=\"" + _viewpvo.getPropertyname() + "\">\r\n" );
		_htmlbuf.append( "<input type=\"hidden\" name=\""
				// 字段控件，放置存储代码的隐藏
				+ strCodeName + "\"  id=\"" + strCodeName + "\"value=\"" + escapeHtml( strValue ) + "\">\r\n" );
		// The picker and clear icons are added only when dictreadonly is false; a read-only dict
		// field gets just the text box and hidden code field.
		if ( !_viewpvo.isDictreadonly() )
		{

			// showdictjsp receives the dictionary name, the visible field name and the code field
			// name, with an empty final argument.
			_htmlbuf
					.append( "<img  src=\"/image/dict/dictionary.gif\" border=\"0\" "
							+ "style=\"cursor:hand\" align=\"absmiddle\" alt=\"\ufffd\u05b5\ufffd\" onMouseOut=\"MM_swapImgRestore()\" onMouseOver=\"MM_swapImage('tml','','/image/dict/dictionary2.gif',1)\" onclick=\"showdictjsp('"
							+ _viewpvo.getDictname() + "','"
							+ _viewpvo.getPropertyname() + "','"
							+ strCodeName + "','')\" />\r\n" );
			// cleardictitem gets the visible and code field names so it can empty both together.
			_htmlbuf
					.append( "<img  src=\"/image/dict/qingkong2.gif\" border=\"0\" "
							+ "style=\"cursor:hand\" align=\"absmiddle\" alt=\"\ufffd\ufffd\ufffd\" "
							+ " onclick=\"cleardictitem('" + _viewpvo.getPropertyname() + "','" + strCodeName
							+ "')\"/>\r\n" );
		}
		_htmlbuf.append( "</td>\r\n" );
		return _htmlbuf.toString();
	}

	/**
	 * The multi-dialog type renders exactly like the common-dialog type.
	 */
	private String tomultidict ()
	{
		return tocommdiadict();
	}
}
