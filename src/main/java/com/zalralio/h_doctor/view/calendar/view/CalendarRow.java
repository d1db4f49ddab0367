package com.zalralio.h_doctor.view.calendar.view;

//이 클라스는 Calendar 행의 하나를 반영한다.
public class CalendarRow
{
	public int row;                              //Month Calendar 행 번호
	/**
	 * Seven Day slots, one per column of the row; entries stay null until filled.
	 */
	public Day days[]=new Day[7];                //이번행에 해당한 Days

	public CalendarRow(int row)
	{
		this.row=row;
	}

	public Day[] getDays()
	{
		return days;
	}

	public int getRow()
	{
		return row;
	}

	public void setDays(Day[] days)
	{
		this.days=days;
	}

	public void setRow(int row)
	{
		this.row=row;
	}
}
