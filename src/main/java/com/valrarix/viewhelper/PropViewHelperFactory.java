package com.valrarix.viewhelper;

import com.valrarix.viewvo.property.PropertyVO;

public class PropViewHelperFactory
{

	public static AbspropViewhelper getPropViewhlp ( PropertyVO pro )
	{
		int protype = -1;
		try
		{
			protype = Integer.parseInt( pro.getPropertytype() );
		}catch ( Exception ex )
		{
			ex.printStackTrace();
		}

		switch ( protype )
		{

			case 1:
				return new PropTextView( pro );// 自定义文本
			case 2:
				return new PropMemoView( pro );
			case 0:
				return new PropImagineView( pro );
			case 6:
				return new PropDateView( pro );
			case 7:
				return new PropTimeView( pro );
			case 8:
				return new PropDateTimeView( pro );
			case 17:
				return new PropPasswordView( pro );
			case 9:
				return new PropAdditionView( pro );
			case 18:
				return new PropSchematimeView( pro );
			case 4:
				return new PropDictView( pro );// 数据字典
			default:
				return new PropTextView( pro );// 默认类型

		}
	}
}
