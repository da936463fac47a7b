/*
 * Renders a property as a label cell plus a text input that opens the calendar control on focus,
 * passing true as the second argument where PropDateView passes false. Unlike PropDateView, it
 * adds no read-only attribute and no reference icon, so the calendar is attached whether or not
 * the property is editable.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropDateTimeView  extends AbspropViewhelper{
		public  PropDateTimeView(PropertyVO viewpvo){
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
			 _htmlbuf.append("<input class=botline type='text' size=16"+
 		     				" name='"+_viewpvo.getPropertyname()+"' value='"+escapeHtml(strShowValue)+"'"+
 		     				"onFocus='CalendarWebControl.show(this,true,this.value);'>\r\n");
 		     _htmlbuf.append("</td>\r\n");
 		     _htmlbuf.append("\r\n");
 		     return _htmlbuf.toString();
		}

}
