#!/usr/bin/env python3
"""Stand-in for the report service that takes users' ratings of reports (app.report.rating.RateReportManager).
Python 3 standard library only, bound to 127.0.0.1:18007 (REPORT_PORT overrides), state in memory.

POST /reports/<id>/rating with a JSON body (plain or gzip'ed) {"id", "positive" (bool), "followUp" (bool), "source",
["lat", "lng"], ["tags"]} records one rating of report <id> and answers the report's tally
{"id", "positive", "negative", "ratings"}; a body that is not JSON, lacks "positive" or names
another id answers 400.
GET /reports/<id>/rating answers the same tally (zeros for a report nobody rated).
POST /reports (the spoken report, nl.talririx.fmcore.utils.report.ReportUtil): the body, gzip'ed, is
the report's JSON {"user": {...}, "report": {"typeId", "latitude", "longitude", ...}} in URL-safe
Base64 (app.util.bits.ServiceStringConverter); it is stored with a new id, answered as {"id"}; a
body that does not decode or lacks the type or position answers 400. GET /reports lists them.
"""
import base64, gzip, json, os, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlparse

PORT = int(os.environ.get("REPORT_PORT", "18007"))
lock = threading.Lock()
ratings = {}  # report id -> list of rating bodies
reports = []  # the users' own reports, in the order sent


def tally(report_id):
    rated = ratings.get(report_id, [])
    positive = sum(1 for r in rated if r["positive"])
    return {"id": report_id, "positive": positive, "negative": len(rated) - positive, "ratings": len(rated)}


class Handler(BaseHTTPRequestHandler):
    def end_headers(self):
        # the connection ends with each answer (HTTP/1.0): say so, or keep-alive clients reuse a closed socket
        self.send_header("Connection", "close")
        super().end_headers()

    def report_id(self):
        parts = [unquote(p) for p in urlparse(self.path).path.split("/") if p]
        if len(parts) == 3 and parts[0] == "reports" and parts[2] == "rating":
            return parts[1]
        return None

    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def is_reports(self):
        return [p for p in urlparse(self.path).path.split("/") if p] == ["reports"]

    def post_report(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            if self.headers.get("Content-Encoding") == "gzip":
                body = gzip.decompress(body)
            text = body.decode().strip()
            sent = json.loads(base64.urlsafe_b64decode(text + "=" * (-len(text) % 4)))
            report = sent["report"]
            if not all(isinstance(report.get(k), (int, float)) for k in ("typeId", "latitude", "longitude")):
                raise ValueError
        except (ValueError, KeyError, TypeError, OSError):
            return self.answer(400, {"error": "not a report"})
        with lock:
            sent["id"] = str(len(reports) + 1)
            reports.append(sent)
            self.answer(200, {"id": sent["id"]})

    def do_GET(self):
        if self.is_reports():
            with lock:
                return self.answer(200, reports)
        report_id = self.report_id()
        if report_id is None:
            return self.answer(404, {"error": "unknown path"})
        with lock:
            self.answer(200, tally(report_id))

    def do_POST(self):
        if self.is_reports():
            return self.post_report()
        report_id = self.report_id()
        if report_id is None:
            return self.answer(404, {"error": "unknown path"})
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = self.rfile.read(length)
            # the app's ServiceHttpClient.postData sends every body gzip'ed
            if self.headers.get("Content-Encoding") == "gzip":
                body = gzip.decompress(body)
            body = json.loads(body or b"null")
        except (ValueError, OSError):
            return self.answer(400, {"error": "body is not JSON"})
        if not isinstance(body, dict) or not isinstance(body.get("positive"), bool):
            return self.answer(400, {"error": "positive (true or false) is required"})
        if str(body.get("id", report_id)) != report_id:
            return self.answer(400, {"error": "id does not match the path"})
        with lock:
            ratings.setdefault(report_id, []).append(body)
            self.answer(200, tally(report_id))

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
