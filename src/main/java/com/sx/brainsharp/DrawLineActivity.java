/*
 * Sets up a screen with a line chart and a pie chart. onCreate inflates the layout first, then the
 * line chart is filled from the embedded JSON string, which Gson parses into a list of LineData
 * records, one chart point per record. A touch listener shows a toast with the tapped point's y
 * value. The pie chart gets six slices of random size. onResume and onPause pass lifecycle events
 * to MobileAgent.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sx.util.LineData;
import com.sx.util.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class DrawLineActivity extends Activity implements LineChartOnValueSelectListener {
	LineChartView mLineChartView;
	List<LineData> mDataList;
	PieChartView mPieChartView;
	/**
	 * Ten records whose time and orders values are equal, running from -20 to 70, so the plotted
	 * points fall on a straight diagonal.
	 */
	private String json = "{\"orderList\": [{"
			+ "\"time\": -20,\"orders\": -20},{\"time\": -10,\"orders\": -10},{\"time\": 0,\"orders\": 0},{"
			+ "\"time\": 5,\"orders\": 5},{\"time\": 10,\"orders\": 10},{\"time\": 15,\"orders\": 15},{"
			+ "\"time\": 20,\"orders\": 20},{\"time\": 25,\"orders\": 25},{\"time\": 50,\"orders\": 50},{"
			+ "\"time\": 70,\"orders\": 70}]}";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.draw_line_activity);
		initLineChartView();
		initPieChartView();
	}
//	line chart 图表
	private void initLineChartView() {
		mLineChartView = (LineChartView) findViewById(R.id.line_chart);
		// Fills mDataList, which the loop below reads, so this call has to run before it.
		getChartData();
		List<PointValue> pointValues = new ArrayList<PointValue>();
		for (int i = 0; i < mDataList.size(); i++) {//根据数量生成点值
			// time becomes x and orders becomes y, so the record with time 25 plots at (25, 25).
			pointValues.add(new PointValue(mDataList.get(i).getTime(), mDataList.get(i).getOrders()));
		}
		List<Line> lines = new ArrayList<Line>();
		//定义一条线
		Line line = new Line(pointValues);
		line.setColor(Color.RED);//单独线的颜色
		line.setShape(ValueShape.CIRCLE);//圆形点
		line.setStrokeWidth(2);////线的宽度
		line.setPointRadius(6);//点的半径
		//将线加入线的集合
		lines.add(line);
		//将线的集合加到chart data
		LineChartData data = new LineChartData();
		data.setLines(lines);
		//x 轴显示内容
		Axis axisX = new Axis();  
		axisX.setTextSize(10);
		axisX.setTextColor(Color.GRAY);
		data.setAxisXBottom(axisX);
		// y 轴显示内容
		Axis axisY = new Axis();  
		axisY.setTextSize(10);
		axisY.setTextColor(Color.GRAY);
		data.setAxisYLeft(axisY);
		//赋值给linechartview
		mLineChartView.setLineChartData(data);
		//设置touch listener
		mLineChartView.setOnValueTouchListener(this);
		
	}

//	点的数据，横纵坐标
	private void getChartData() {
		// 解析json 到data 中
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the full generic type
				// Result<List<LineData>> at runtime, so Gson builds LineData items instead of
				// generic maps.
				Type type = new TypeToken<Result<List<LineData>>>(){}.getType();
				Result<List<LineData>> result = gson.fromJson(json, type);
				mDataList = result.getOrderList();
				System.out.println(" mDataList.length()  =====  "+mDataList.size());
	}
//	饼状图
	private void initPieChartView() {
		mPieChartView = (PieChartView) findViewById(R.id.pie_chart);
		int numValues = 6;
		List<SliceValue> values = new ArrayList<SliceValue>();
		for (int i = 0; i < numValues; i++) {
			//每个扇区的值
			SliceValue sliceValue = new SliceValue((float)Math.random()*30+15, ChartUtils.pickColor());
			values.add(sliceValue);
		}
		PieChartData pieChartData = new PieChartData(values);
		pieChartData.setHasLabels(true);//设置是否有label 显示
		pieChartData.setHasLabelsOutside(false);//设置label 是否在外侧
		pieChartData.setHasCenterCircle(false);//中间圆圈
		mPieChartView.setPieChartData(pieChartData);
	}
	@Override
	public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
		// value.getY() is the orders figure of the touched point, so touching the point at (25,
		// 25) shows 25.0.
		Toast.makeText(DrawLineActivity.this, ""+value.getY(), Toast.LENGTH_LONG).show();
	}
	@Override
	public void onValueDeselected() {
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);                            //统计时长
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the onResume call above, so each visible span of this screen is opened and
		// closed for MobileAgent.
		MobileAgent.onPause(this);
	}
}
