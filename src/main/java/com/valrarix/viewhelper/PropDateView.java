/*
 * Renders a date property either as an edit field or as a query range. tohtmlview gives one input
 * with read-only handling, a calendar on focus only when the field is editable, and an optional
 * reference icon. tosimplequeryhtmlview gives an operator select followed by start and end inputs,
 * without the required marker.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropDateView  extends AbspropViewhelper{
		public  PropDateView(PropertyVO viewpvo){
			super(viewpvo);
		}

		@Override
		public  String  tohtmlview(){
			 _htmlbuf.append("<td width='21%' height='30'> \r\n");
 		     _htmlbuf.append("<div align='right'>\r\n");
 		     nullablemark();
 		     _htmlbuf.append(_viewpvo.getLocalName()+"\ufffd\ufffd\r\n");
 		     _htmlbuf.append("</div>\r\n");
 		     _htmlbuf.append("</td>\r\n");
 		     _htmlbuf.append("<td width='21%' height='30'>\r\n");
			 _htmlbuf.append("<input class=botline type='text'"+readonlyhtml()+
 		     				" size=16"+
 		     				" name='"+_viewpvo.getPropertyname()+"' value='"+escapeHtml(strShowValue)+"'"+calendarEvent()+">\r\n");
			 addrefermark();
 		     _htmlbuf.append("</td>\r\n");
 		     _htmlbuf.append("\r\n");
 		     return _htmlbuf.toString();
		}

		private String calendarEvent() {
			// Non-editable fields get no onFocus handler, so the calendar cannot be opened on
			// them.
			if(!_viewpvo.isEditable()){
				
				return "";
			}
			return	"onFocus='CalendarWebControl.show(this,false,this.value);'";
		}
		
		//查询情况下的日历显示
		@Override
		public String tosimplequeryhtmlview() {
			_htmlbuf.append("<td width='21%' height='30'> \r\n");
 		    _htmlbuf.append("<div align='right'>\r\n");
 		    _htmlbuf.append(_viewpvo.getLocalName()+"\ufffd\ufffd\r\n");
 		    _htmlbuf.append("</div>\r\n");
 		    _htmlbuf.append("</td>\r\n");
 		    _htmlbuf.append("<td width='21%' height='30'>\r\n");
 		    // The operator, start and end controls all derive their names from the property name:
 		    // for HIREDATE they are HIREDATEDATEQRYTYPE, HIREDATE and HIREDATE_end.
 		    _htmlbuf.append(querydateoptype() );
 		   _htmlbuf.append("<input type='text'"+readonlyhtml()+
 		     				" size=16"+
 		     				" name='"+_viewpvo.getPropertyname()+"' value='"+escapeHtml(strShowValue)+"'"+calendarEvent()+">\r\n");
 		   // The end input starts with the same display value as the start input.
 		   _htmlbuf.append("<input type='text'"+readonlyhtml()+
 		     				" size=16"+
 		     				" name='"+_viewpvo.getPropertyname()+"_end' value='"+escapeHtml(strShowValue)+"'"+calendarEvent()+">\r\n");
 		     _htmlbuf.append("</td>\r\n");
 		     _htmlbuf.append("\r\n");
 		     return _htmlbuf.toString();
		}
		
		private StringBuffer   querydateoptype(){
			StringBuffer dateqrybuf = new StringBuffer();
			dateqrybuf.append("<select  name='"+_viewpvo.getPropertyname()+"DATEQRYTYPE'  id='"+_viewpvo.getPropertyname()+"DATEQRYTYPE'>");
			dateqrybuf.append("<option value=''>");
			dateqrybuf.append("");
			dateqrybuf.append("</option>");
			// ^EQ is preselected, so an untouched query compares for equality; the empty option
			// lets the user choose no operator.
			dateqrybuf.append("<option value='^EQ'  selected>");
			dateqrybuf.append("\ufffd\ufffd\ufffd\ufffd");
			dateqrybuf.append("</option>");
			dateqrybuf.append("<option value='^GE'>");
			dateqrybuf.append("\ufffd\ufffd\ufffd\ufffd");
			dateqrybuf.append("</option>");
			dateqrybuf.append("<option value='^LE'>");
			dateqrybuf.append("\u0421\ufffd\ufffd");
			dateqrybuf.append("</option>");
			dateqrybuf.append("<option value='^BTWEEN'>");
			dateqrybuf.append("\u05ae\ufffd\ufffd");
			dateqrybuf.append("</option>");
			dateqrybuf.append("</select>");
			return dateqrybuf;
		}
}
