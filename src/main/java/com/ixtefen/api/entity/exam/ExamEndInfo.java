/*
 * Holds three public strings per question, questionType, userAnswer and relationSubject, which
 * callers set directly.
 */
package com.ixtefen.api.entity.exam;

public class ExamEndInfo {
    public String questionType;
    public String userAnswer;
    public String relationSubject;
}
