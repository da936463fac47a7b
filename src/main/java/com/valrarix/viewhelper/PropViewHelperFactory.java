/*
 * Chooses the view helper that renders a property, keyed by the numeric property type parsed from
 * the property's type string. Each listed PropertyType constant maps to one helper class.
 */
package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyType;
import com.valrarix.viewvo.property.PropertyVO;

public class PropViewHelperFactory
{

	public static AbspropViewhelper getPropViewhlp ( PropertyVO pro )
	{
		int protype = -1;
		try
		{
			// If the type is not a number, for example "abc" or null, the exception is printed and
			// protype stays -1, so the switch reaches default.
			protype = Integer.parseInt( pro.getPropertytype() );
		}catch ( Exception ex )
		{
			ex.printStackTrace();
		}

		switch ( protype )
		{

			case PropertyType.ET_TEXT:
				return new PropTextView( pro );// 自定义文本
			case PropertyType.ET_MEMO:
				return new PropMemoView( pro );
			case PropertyType.ET_IMAGE:
				return new PropImagineView( pro );
			case PropertyType.ET_DATE:
				return new PropDateView( pro );
			case PropertyType.ET_TIME:
				return new PropTimeView( pro );
			case PropertyType.ET_DATETIME:
				return new PropDateTimeView( pro );
			case PropertyType.ET_PASSWORD:
				return new PropPasswordView( pro );
			case PropertyType.ET_FILE:
				return new PropAdditionView( pro );
			case PropertyType.ET_SCHEMATIME:
				return new PropSchematimeView( pro );
			case PropertyType.ET_DICT:
				return new PropDictView( pro );// 数据字典
			// Unknown numbers and unparsable types both get a text view, so every property renders
			// as something.
			default:
				return new PropTextView( pro );// 默认类型

		}
	}
}
